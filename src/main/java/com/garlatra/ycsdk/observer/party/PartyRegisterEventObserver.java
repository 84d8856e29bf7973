/*
 * Reports a party registration: each String emitted to the observer from getObserver is the
 * sign-in id, which is logged and passed to RTEvent.INSTANCE.doPartyRegister(s).exec() while
 * YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

/**
 * Holds no fields, so one instance can serve any number of registrations; each emission carries
 * its own id.
 */
public class PartyRegisterEventObserver implements IObserver<String> {
    /**
     * 派对注册事件监听器
     */
    public PartyRegisterEventObserver() {
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (YCUtil.isExec()) {
                    LogProxy.i("do party register event, signInId= " + s);
                    RTEvent.INSTANCE.doPartyRegister(s).exec();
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
