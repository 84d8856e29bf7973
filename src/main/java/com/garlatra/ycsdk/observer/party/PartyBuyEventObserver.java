/*
 * Reports a party purchase: the item name, price and currency given to the constructor are kept
 * and, on each item the observer from getObserver receives, passed to RTEvent.INSTANCE.doPartyBuy
 * and run with exec(), but only while YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class PartyBuyEventObserver implements IObserver {
    /**
     * Price stays a String and is forwarded unchanged, with no parsing.
     */
    private String itemName;
    private String itemPrice;
    private String currency;

    /**
     * 派对购买事件监听器
     */
    public PartyBuyEventObserver(String itemName, String itemPrice, String currency) {
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.currency = currency;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The emitted item is ignored; when isExec() is false nothing is logged or sent.
                if (YCUtil.isExec()) {
                    LogProxy.i("do party buy event, itemName= " + itemName + " itemPrice= " + itemPrice + " currency= " + currency);
                    RTEvent.INSTANCE.doPartyBuy(itemName, itemPrice, currency).exec();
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
