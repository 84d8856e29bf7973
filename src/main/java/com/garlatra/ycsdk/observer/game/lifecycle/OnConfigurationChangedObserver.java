/*
 * Passes each emitted Configuration to RTLifeCycle as the "onConfigurationChanged" event. Unlike
 * the observers that ignore their item, this one sends the received value on. Dispatch happens
 * only when YCUtil.isExec() is true and the code is running in the app's main process.
 */
package com.garlatra.ycsdk.observer.game.lifecycle;

import android.content.res.Configuration;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTLifeCycle;
import sdk.roundtable.util.Util;

public class OnConfigurationChangedObserver implements IObserver<Configuration> {
    private RTLifeCycle rtLifeCycle = RTLifeCycle.INSTANCE;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    @Override
    public Observer<Configuration> getObserver() {
        return new Observer<Configuration>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Configuration configuration) {
                // The null check comes first, so the two later getContext() calls are never
                // reached without a context. The process name must equal the package name, which
                // on Android is the default name of the main process, so any other process of the
                // app skips the event.
                if (YCUtil.isExec() && rtGlobal.getContext() != null && Util.getCurProcessName(rtGlobal.getContext()).equals(rtGlobal.getContext().getPackageName())) {
                    rtLifeCycle.doLiveEvent("onConfigurationChanged", configuration);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
