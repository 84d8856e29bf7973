/*
 * Returns a new RxJava Observer on each getObserver call that passes every emitted String as the
 * level of a level tracking event sent through the RTEvent singleton. Subscription, error and
 * completion signals are ignored.
 */
package com.garlatra.ycsdk.observer.appflyer;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class AppflyerLevelEventObserver implements IObserver<String> {

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String level) {
                // Skipped entirely, log line included, when YCUtil.isExec() returns false.
                if (YCUtil.isExec()) {
                    LogProxy.i("do appflyer level event, level = " + level);
                    RTEvent.INSTANCE.trackLevelEvent(level).exec();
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
