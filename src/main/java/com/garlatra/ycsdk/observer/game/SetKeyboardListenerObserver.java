/*
 * Stores a keyboard listener pushed through an RxJava stream in the shared YCSDKUserInfo
 * singleton, so later readers of that singleton see the latest listener. Emissions are dropped
 * when YCUtil.isExec() returns false.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKKeyboardListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetKeyboardListenerObserver implements IObserver<IYCSDKKeyboardListener> {

    @Override
    public Observer<IYCSDKKeyboardListener> getObserver() {
        return new Observer<IYCSDKKeyboardListener>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IYCSDKKeyboardListener listener) {
                if (!YCUtil.isExec())   return;
                // The last write wins; a null item cannot arrive, because RxJava 2 forbids null
                // emissions.
                YCSDKUserInfo.INSTANCE.setKeyboardListener(listener);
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
