/*
 * Reports a login to the YCSDK party tracker. It loads the JSON payload, reads loginId as a string
 * and forwards it unchanged.
 */
package com.GF.framework.function.foreign.party;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPartyTrack;

import sdk.roundtable.util.JsonModel;

public class DoPartyLoginFunction implements ICommand {
    public void exec(String jsonStr) {
        JsonModel.putJson(jsonStr);
        String loginId = JsonModel.getString("loginId");
        IYCSDKPartyTrack track = YCSDK.getInstance();
        track.doPartyLogin(loginId);
    }
}
