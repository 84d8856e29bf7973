/*
 * Supplies an RxJava observer that triggers a lead-code lookup through RTEvent each time an item
 * arrives, ignoring the item's value. The lookup runs only when YCUtil.isExec() returns true.
 */
package com.garlatra.ycsdk.observer.foreign.jp;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

/**
 * 查找邀请码
 */

public class JPFindLeadCodeObserver implements IObserver {

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    LogProxy.d("YC:findleadCode");
                    RTEvent.INSTANCE.findLeadCode().exec();
                }
            }

            // Because onError and onComplete are empty, a failing upstream source ends the
            // subscription with no log or callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
