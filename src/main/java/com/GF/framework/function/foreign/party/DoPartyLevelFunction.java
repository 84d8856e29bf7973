/*
 * Reports a level to the YCSDK party tracker. The levelId string is taken from the JSON payload
 * after it has been loaded into JsonModel.
 */
package com.GF.framework.function.foreign.party;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPartyTrack;

import sdk.roundtable.util.JsonModel;

public class DoPartyLevelFunction implements ICommand {
    public void exec(String jsonStr) {
        JsonModel.putJson(jsonStr);
        String levelId = JsonModel.getString("levelId");

        IYCSDKPartyTrack track = YCSDK.getInstance();
        track.doPartyLevel(levelId);
    }
}
