/*
 * Reacts to each item on the returned observer in two steps: it first runs a splash dismissal
 * through RTEvent and then dispatches the "onStop" live event to RTLifeCycle. Both steps run only
 * while YCUtil.isExec() is true, and the item's value is unused.
 */
package com.garlatra.ycsdk.observer.game.lifecycle;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTLifeCycle;

public class OnStopObserver implements IObserver {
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
                    // The dismissal request is built and executed before the onStop listeners are
                    // notified.
                    RTEvent.INSTANCE.dismissSplash("").exec();
                    rtLifeCycle.doLiveEvent("onStop");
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
