/*
 * Reports a party custom event as one key/value pair fixed at construction: each item reaching the
 * observer from getObserver triggers RTEvent.INSTANCE.doPartyCustomEvent(key, value).exec(), gated
 * by YCUtil.isExec().
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class PartyCustomEventObserver implements IObserver {
    /**
     * Set once in the constructor and read on every emission, so each emission repeats the same
     * pair.
     */
    private String key;
    private String value;

    /**
     * 派对自定义事件监听器
     */
    public PartyCustomEventObserver(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The emitted item is ignored; a false gate skips both the log and the report.
                if (YCUtil.isExec()) {
                    LogProxy.i("do party custom event, key= " + key + " value= " + value);
                    RTEvent.INSTANCE.doPartyCustomEvent(key, value).exec();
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
