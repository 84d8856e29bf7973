/*
 * Sends a Facebook purchase event using the price and currency given to the constructor. Although
 * the Observer is typed for String, onNext ignores its value. When YCUtil.isExec() allows, it
 * fills a fresh FBInfo with the stored price as money plus the currency and passes it to
 * RTEvent.fbColRecharge, so each emission repeats the same purchase.
 */
package com.garlatra.ycsdk.observer.facebook;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.util.LogProxy;

public class FbPurchaseEventObserver implements IObserver<String> {

    private String price = "";
    private String currency = "";

    public FbPurchaseEventObserver(String price, String currency) {
        this.price = price;
        this.currency = currency;
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(String val) {
                if (YCUtil.isExec()) {
                    // Only the price is logged here; the currency is sent but never written to the
                    // log.
                    LogProxy.i("do FB purchase event, price = " + price);
                    FBInfo fbInfo = new FBInfo();
                    fbInfo.setMoney(price);
                    fbInfo.setCurrency(currency);
                    RTEvent.INSTANCE.fbColRecharge(fbInfo).exec();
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
