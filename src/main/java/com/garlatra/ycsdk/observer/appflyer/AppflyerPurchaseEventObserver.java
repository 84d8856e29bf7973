/*
 * Holds one purchase's amount, content type, content id and currency from construction. The
 * Observer from getObserver sends them as a purchase tracking event through RTEvent each time an
 * item is emitted. Because the emitted item is unused, repeated emissions resend the same
 * purchase. Subscription, error and completion signals are ignored.
 */
package com.garlatra.ycsdk.observer.appflyer;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class AppflyerPurchaseEventObserver implements IObserver {
    private String money;
    private Object contentType;
    private Object contentId;
    private Object currency;

    /**
     * Values are stored as given and not changed afterwards; money stays a String while the rest
     * are passed on as plain Objects.
     */
    public AppflyerPurchaseEventObserver(String money, Object contentType ,Object contentId, Object currency) {
        this.money = money;
        this.contentType = contentType;
        this.contentId = contentId;
        this.currency = currency;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object message) {
                // Nothing is logged or sent when YCUtil.isExec() returns false.
                if (YCUtil.isExec()) {
                    LogProxy.i("do appflyer buy event, money= " + money);

                    RTEvent.INSTANCE.trackPurchaseEvent(money, contentType, contentId, currency).exec();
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
