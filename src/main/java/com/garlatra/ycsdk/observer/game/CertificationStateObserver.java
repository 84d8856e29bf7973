/*
 * Supplies an RxJava observer that forwards each emitted string, named age, to RTEvent to change
 * the certification state. Each call is skipped when YCUtil.isExec() returns false, and errors
 * from the source are ignored.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

/**
 * 切换实名制状态
 *
 * Description:切换实名制状态
 */
public class CertificationStateObserver implements IObserver<String> {
    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String age) {
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.changeCertificationState(age).exec();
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
