/*
 * Reports a network error using the code, message and url given to the constructor. The Observer
 * from getObserver() ignores the emitted item and sends RTEvent.networkError once per emission
 * when YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.collection;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class NetworkErrorObserver implements IObserver {

    /**
     * The constructor always overwrites these empty-string defaults, so a null argument is stored
     * as null and does not fall back to the initial value.
     */
    private String errorCode = "";
    private String errorInfo = "";
    private String url = "";

    public NetworkErrorObserver(String errorCode, String errorInfo, String url) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.url = url;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    YCLog.i("do network error");
                    RTEvent.INSTANCE.networkError(errorCode, errorInfo, url).exec();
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
