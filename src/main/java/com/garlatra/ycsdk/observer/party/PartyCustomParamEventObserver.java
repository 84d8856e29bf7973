/*
 * Reports a party custom parameter as one key/value pair fixed at construction: each item reaching
 * the observer from getObserver triggers RTEvent.INSTANCE.doPartyCustomParam(key, value).exec(),
 * only while YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class PartyCustomParamEventObserver implements IObserver {
    /**
     * Neither key nor value is checked for null or emptiness before it is logged and sent.
     */
    private String key;
    private String value;

    /**
     * 派对自定义参数事件监听器
     */
    public PartyCustomParamEventObserver(String key, String value) {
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
                // The emitted item's value plays no part; only its arrival triggers the report.
                if (YCUtil.isExec()) {
                    LogProxy.i("do party custom param event, key= " + key + " value= " + value);
                    RTEvent.INSTANCE.doPartyCustomParam(key, value).exec();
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
