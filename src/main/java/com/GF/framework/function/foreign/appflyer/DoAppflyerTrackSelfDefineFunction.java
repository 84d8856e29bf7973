/*
 * Reads "selfEventName" from the JSON data, logs it and sends it as a custom event through
 * appflyerTrackSelfDefine.
 */
package com.GF.framework.function.foreign.appflyer;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAppFlyer;

import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class DoAppflyerTrackSelfDefineFunction implements ICommand {

    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String selfEventName = JsonModel.getString("selfEventName");
        // The name is logged before the SDK call, so the exact value sent can be checked in the
        // logs.
        LogProxy.i("DoAppflyerTrackSelfDefineFunction selfEventName=" + selfEventName);
        IYCSDKAppFlyer api = YCSDK.getInstance();
        api.appflyerTrackSelfDefine(selfEventName);
    }

}
