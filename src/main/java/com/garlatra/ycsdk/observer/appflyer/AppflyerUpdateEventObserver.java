/*
 * Returns a new RxJava Observer on each getObserver call that passes every emitted String as the
 * content id of an update tracking event sent through the RTEvent singleton. Subscription, error
 * and completion signals are ignored.
 */
package com.garlatra.ycsdk.observer.appflyer;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class AppflyerUpdateEventObserver implements IObserver<String> {

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String contentId) {
                // Skipped entirely, log line included, when YCUtil.isExec() returns false.
                if (YCUtil.isExec()) {
                    LogProxy.i("do appflyer update event, contentId = " + contentId);
                    RTEvent.INSTANCE.trackUpdate(contentId).exec();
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
