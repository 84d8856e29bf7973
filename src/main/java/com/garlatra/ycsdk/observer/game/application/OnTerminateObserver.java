/*
 * Relays the application's terminate callback. Each emitted Application that passes the
 * YCUtil.isExec() gate and is not null is logged with the current process name and passed to
 * RTEvent's onTerminate event, which is executed at once.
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

public class OnTerminateObserver implements IObserver<Application> {

    @Override
    public Observer<Application> getObserver() {
        return new Observer<Application>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Application application) {
                // Both checks must pass, or the emission is dropped without a log line; the empty
                // onError and onComplete leave stream termination unhandled.
                if (YCUtil.isExec()) {
                    if (application != null) {
                        YCLog.i("YC", "application onTerminate start : " + Util.getCurProcessName(application.getBaseContext()));
                        RTEvent.INSTANCE.onTerminate(application).exec();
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
