/*
 * Returns a new RxJava Observer on each getObserver call that asks the RTEvent singleton for its
 * unique id for every emitted item. Subscription, error and completion signals are ignored.
 */
package com.garlatra.ycsdk.observer.appflyer;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class AppflyerGetAppflyerUnigueIdEventObserver implements IObserver {

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object message) {
                // Gated by YCUtil.isExec(); the item is unused and any returned id is dropped
                // here.
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.getUnigueId();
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
