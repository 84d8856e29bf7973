/*
 * Reports a party login: each String emitted to the observer from getObserver is treated as the
 * login id, logged, and passed to RTEvent.INSTANCE.doPartyLogin(s).exec(), only while
 * YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class PartyLoginEventObserver implements IObserver<String> {
    /**
     * 派对登录事件监听器
     */
    public PartyLoginEventObserver() {
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // The id is not checked, so an empty string is logged and forwarded unchanged;
                // when isExec() is false the id is dropped with no log.
                if (YCUtil.isExec()) {
                    LogProxy.i("do party login event, loginId= " + s);
                    RTEvent.INSTANCE.doPartyLogin(s).exec();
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
