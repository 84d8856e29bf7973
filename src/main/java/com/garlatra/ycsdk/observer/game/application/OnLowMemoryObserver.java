/*
 * Relays the application's low-memory callback. The Observer receives the Application as the
 * emitted item, and when YCUtil.isExec() is true and the item is not null, it logs the current
 * process name and executes RTEvent's onLowMemory event for it.
 */
package com.garlatra.ycsdk.observer.game.application;

import android.app.Application;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.Util;

/**
 * Holds no state; each getObserver call returns a new, independent observer.
 */
public class OnLowMemoryObserver implements IObserver<Application> {
    @Override
    public Observer<Application> getObserver() {
        return new Observer<Application>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Application application) {
                if (YCUtil.isExec()) {
                    // A null Application is dropped without logging, and the empty onError and
                    // onComplete mean upstream errors are ignored.
                    if (application != null) {
                        YCLog.i("YC", "onLowMemory start : " + Util.getCurProcessName(application.getBaseContext()));
                        RTEvent.INSTANCE.onLowMemory(application).exec();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
