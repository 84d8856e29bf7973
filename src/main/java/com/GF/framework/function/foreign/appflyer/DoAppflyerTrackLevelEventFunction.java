/*
 * Reads "level" from the JSON data and passes it as a string to appflyerTrackLevelEvent. No
 * numeric conversion or range check happens here.
 */
package com.GF.framework.function.foreign.appflyer;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAppFlyer;

import sdk.roundtable.util.JsonModel;

public class DoAppflyerTrackLevelEventFunction implements ICommand {

    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String level = JsonModel.getString("level");
        IYCSDKAppFlyer api = YCSDK.getInstance();
        api.appflyerTrackLevelEvent(level);

    }

}
