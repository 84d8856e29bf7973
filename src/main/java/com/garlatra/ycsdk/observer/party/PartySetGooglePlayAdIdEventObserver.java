/*
 * Hands an ad id to the party layer: the id and flag given to the constructor are passed to
 * RTEvent.INSTANCE.doPartySetGooglePlayAdId(adId, flag).exec() each time the observer from
 * getObserver receives an item, while YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class PartySetGooglePlayAdIdEventObserver implements IObserver {

    private String adId;
    /**
     * Forwarded alongside adId but left out of the log line, so the logs do not show which flag
     * value was sent.
     */
    private boolean flag;

    public PartySetGooglePlayAdIdEventObserver(String adId, boolean flag) {
        this.adId = adId;
        this.flag = flag;
    }


    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    LogProxy.i("do party set GooglePlay AD Id event, adId= " + adId);
                    RTEvent.INSTANCE.doPartySetGooglePlayAdId(adId,flag).exec();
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
