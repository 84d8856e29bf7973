/*
 * Forwards each share path emitted on an RxJava stream to a Twitter share event. The constructor
 * stores the given share callback on the user-info singleton, and the observer from getObserver
 * fires the event on every onNext while YCUtil.isExec() returns true. Subscription, error and
 * completion signals are ignored.
 */
package com.garlatra.ycsdk.observer.twitter;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class TwitterShareObserver implements IObserver<String> {

    public TwitterShareObserver(IShareCallback call ) {
        YCSDKUserInfo.INSTANCE.setShareCallback(call);
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String sharePath) {
                // When isExec() is false the path is dropped, not queued.
                if(YCUtil.isExec()) {
                    RTEvent.INSTANCE.twitterShare(sharePath).exec();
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
