/*
 * Stores each emitted string as the YcGame2Domain on the shared YCSDKUserInfo singleton, but only
 * while YCUtil.isExec() returns true.
 */
package com.garlatra.ycsdk.observer.game.common;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetDomainObserver implements IObserver<String> {
    /**
     * Singleton reference taken once at construction, so every observer from this instance writes
     * to the same user record.
     */
    private YCSDKUserInfo user = YCSDKUserInfo.INSTANCE;

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String string) {
                if (YCUtil.isExec()) {
                    // The string is stored as given, with no format or emptiness check.
                    user.setYcGame2Domain(string);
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
