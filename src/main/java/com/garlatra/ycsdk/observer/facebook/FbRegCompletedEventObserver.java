/*
 * Sends a Facebook account-registration event each time the Observer from getObserver() receives
 * any item, provided YCUtil.isExec() is true. The item is ignored, and
 * RTEvent.fbColAccountRegister receives a freshly constructed FBInfo with no setters called. As a
 * result every emission sends identical content, and this class holds no state of its own.
 */
package com.garlatra.ycsdk.observer.facebook;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.util.LogProxy;

public class FbRegCompletedEventObserver implements IObserver{

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    LogProxy.i("do FB register completed event");
                    RTEvent.INSTANCE.fbColAccountRegister(new FBInfo()).exec();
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
