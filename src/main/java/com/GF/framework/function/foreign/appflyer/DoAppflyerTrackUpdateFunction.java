/*
 * Reads "contentId" from the JSON data, logs it and passes it to YCSDK's appflyerTrackUpdate call.
 */
package com.GF.framework.function.foreign.appflyer;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAppFlyer;

import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class DoAppflyerTrackUpdateFunction implements ICommand {

    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String contentId = JsonModel.getString("contentId");
        // The id is logged before the SDK call, so the value sent can be matched in the logs.
        LogProxy.i("DoAppflyerTrackUpdateFunction contentId=" + contentId);
        IYCSDKAppFlyer api = YCSDK.getInstance();
        api.appflyerTrackUpdate(contentId);
    }

}
