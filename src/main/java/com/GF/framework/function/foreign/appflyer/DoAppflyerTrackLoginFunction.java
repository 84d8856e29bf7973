/*
 * Logs the command name and then records a login event through YCSDK's appflyerTrackLoginEvent.
 * The data argument is never read.
 */
package com.GF.framework.function.foreign.appflyer;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAppFlyer;

import sdk.roundtable.util.LogProxy;

public class DoAppflyerTrackLoginFunction implements ICommand {

    @Override
    public void exec(String data) {

        LogProxy.i("DoAppflyerTrackLoginFunction");
        IYCSDKAppFlyer api = YCSDK.getInstance();
        api.appflyerTrackLoginEvent();
    }

}
