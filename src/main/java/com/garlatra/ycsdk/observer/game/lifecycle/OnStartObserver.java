/*
 * Dispatches an "onStart" live event, with no arguments, to RTLifeCycle for each item the returned
 * observer gets. The item itself is never read, and the event is dropped whenever YCUtil.isExec()
 * returns false. No error or completion handling is done.
 */
package com.garlatra.ycsdk.observer.game.lifecycle;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTLifeCycle;

public class OnStartObserver implements IObserver {
    private RTLifeCycle rtLifeCycle = RTLifeCycle.INSTANCE;

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    rtLifeCycle.doLiveEvent("onStart");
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
