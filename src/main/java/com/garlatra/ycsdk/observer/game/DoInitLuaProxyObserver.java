/*
 * Supplies an RxJava observer that passes each emitted string array, unchanged, to RTEvent to
 * initialise the script proxy. The RTEvent singleton is captured once in the constructor and
 * reused for every event. The call is made only when YCUtil.isExec() returns true.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

/**
 * 脚本初始化
 *
 * Description:脚本初始化
 */

public class DoInitLuaProxyObserver implements IObserver<String[]> {
    private RTEvent rtEvent = null;

    public DoInitLuaProxyObserver(){
        rtEvent = RTEvent.INSTANCE;
    }

    @Override
    public Observer<String[]> getObserver() {
        return new Observer<String[]>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String[] params) {
                if (YCUtil.isExec()) {
                    rtEvent.initLuaProxy(params).exec();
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
