/*
 * Relays a trim-memory callback. The constructor captures the Application and the trim level, and
 * the Observer from getObserver treats any emitted item as a trigger. Once the gate and null
 * checks pass, it executes RTEvent's onTrimMemory event with the captured level.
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

public class OnTrimMemoryObserver implements IObserver{
    private Application application = null;
    /**
     * Passed on unchanged with no range check; 0 is only the value before the constructor assigns
     * it.
     */
    private int level = 0;

    public OnTrimMemoryObserver(Application application, int level) {
        this.application = application;
        this.level = level;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // getBaseContext() is checked too because the log line reads the process name from
                // it; short-circuit evaluation keeps a null application from being dereferenced.
                if (YCUtil.isExec() &&
                        application != null &&
                        application.getBaseContext() != null) {
                    YCLog.i("YC", "application onTrimMemory start : " + Util.getCurProcessName(application.getBaseContext()));
                    RTEvent.INSTANCE.onTrimMemory(application, level).exec();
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
