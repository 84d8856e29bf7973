/*
 * Returns a new RxJava Observer on each getObserver call that turns every emitted item into a
 * login tracking event sent through the RTEvent singleton. Subscription, error and completion
 * signals are ignored.
 */
package com.garlatra.ycsdk.observer.appflyer;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class AppflyerLoginEventObserver implements IObserver {

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object message) {
                // The item is unused; nothing is logged or sent when YCUtil.isExec() returns
                // false.
                if (YCUtil.isExec()) {
                    LogProxy.i("do appflyer login event");
                    RTEvent.INSTANCE.trackLoginEvent().exec();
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
