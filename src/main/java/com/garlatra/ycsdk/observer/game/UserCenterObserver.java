/*
 * Opens the user center through RTEvent.showUserCenter each time the observer gets an item,
 * whatever its value. When YCUtil.isExec() returns false the emission is dropped and no request is
 * made.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class UserCenterObserver implements IObserver {

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The guard comes before the log line, so skipped emissions leave no trace in the
                // log.
                if (!YCUtil.isExec())   return;
                YCLog.i("YC", "show user center start");
                RTEvent.INSTANCE.showUserCenter().exec();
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
