/*
 * Supplies an RxJava observer that sends the uid and password captured at construction as a login
 * request through RTEvent whenever an item is emitted. The emitted object is not read, and the
 * request is skipped when YCUtil.isExec() returns false.
 */
package com.garlatra.ycsdk.observer.foreign.jp;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

/**
 * 提交账号密码进行登录
 */

public class JPLoginObserver implements IObserver {
    /**
     * The empty-string defaults never survive construction, because the constructor assigns both
     * fields, so a null argument reaches RTEvent.login unchanged.
     */
    private String uid = "";
    private String pwd = "";

    public JPLoginObserver(String uid, String pwd){
        this.uid = uid;
        this.pwd = pwd;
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
                    LogProxy.d("YC:leadlogin");
                    RTEvent.INSTANCE.login(uid, pwd).exec();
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
