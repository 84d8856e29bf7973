/*
 * Starts the SDK splash screen on the activity held by RTGlobal and tells the engine when the
 * splash finishes.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.GameUtil;

public class DoSplashFunction implements ICommand {

    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    @Override
    public void exec(String data) {
        IYCSDK api = YCSDK.getInstance();
        api.doSplash(rtGlobal.getActivity(), null, new ISplashCallback() {
            @Override
            public void splashStart() {

            }

            @Override
            public void splashComplete() {
                // Only completion is forwarded to the engine, as "onSdkSplashFinished"; splash
                // start and dismiss are left as no-ops.
                GameUtil.onProxyToEngine("onSdkSplashFinished");
            }

            @Override
            public void dismiss() {

            }
        });
    }
}
