/*
 * Installs the Facebook listener emitted into the Observer from getObserver() on the shared
 * YCSDKUserInfo singleton. Unlike the event observers, here the stream item is the payload. It is
 * stored only when YCUtil.isExec() is true, and this class sends no event itself.
 */
package com.garlatra.ycsdk.observer.facebook;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebookListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetFacebookListenerObserver implements IObserver<IYCSDKFacebookListener>{

    /**
     * The singleton reference is read once, when the observer is created, and every onNext reuses
     * it.
     */
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;

    @Override
    public Observer<IYCSDKFacebookListener> getObserver() {
        return new Observer<IYCSDKFacebookListener>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IYCSDKFacebookListener listener) {
                if (YCUtil.isExec()) {
                    userInfo.setFacebookListener(listener);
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
