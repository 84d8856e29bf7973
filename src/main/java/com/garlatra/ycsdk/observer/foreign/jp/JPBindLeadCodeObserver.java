/*
 * Supplies an RxJava observer that asks the round-table event layer to bind a lead code, using the
 * two strings captured at construction, each time an item is emitted. The emitted value itself is
 * never read. YCUtil.isExec() gates the call, so nothing is logged or sent when it returns false.
 */
package com.garlatra.ycsdk.observer.foreign.jp;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

/**
 * 绑定邀请码
 */

public class JPBindLeadCodeObserver implements IObserver {
    /**
     * Both strings are fixed by the constructor and reused unchanged by every onNext call on the
     * returned observer.
     */
    private String pwd = "";
    private String confrimPwd = "";

    public JPBindLeadCodeObserver(String pwd, String confrimPwd){
        this.pwd = pwd;
        this.confrimPwd = confrimPwd;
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
                    LogProxy.d("YC:doBindLeadCode");
                    RTEvent.INSTANCE.bindLeadCode(pwd, confrimPwd).exec();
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
