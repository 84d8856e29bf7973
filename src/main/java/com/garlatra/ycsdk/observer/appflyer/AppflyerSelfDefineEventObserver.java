/*
 * Returns a new RxJava Observer on each getObserver call that uses every emitted String as the
 * name of a custom tracking event sent through the RTEvent singleton. Subscription, error and
 * completion signals are ignored.
 */
package com.garlatra.ycsdk.observer.appflyer;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class AppflyerSelfDefineEventObserver implements IObserver<String> {

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String eventName) {
                // Skipped entirely, log line included, when YCUtil.isExec() returns false.
                if (YCUtil.isExec()) {
                    LogProxy.i("do appflyer self define Eevent, eventName = " + eventName);
                    RTEvent.INSTANCE.trackSelfDefine(eventName).exec();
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
