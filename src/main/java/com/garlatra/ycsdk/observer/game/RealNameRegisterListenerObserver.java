/*
 * Stores the real-name registration callback emitted by an observable into the shared user
 * singleton, so code reading YCSDKUserInfo can use it. Unlike most observers in this package, it
 * does not check YCUtil.isExec() first. Errors and completion are ignored.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.ycsdkinterface.IRealNameRegister;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RealNameRegisterListenerObserver implements IObserver<IRealNameRegister>
{
    private YCSDKUserInfo userInfo=YCSDKUserInfo.INSTANCE;
    @Override
    public Observer<IRealNameRegister> getObserver()
    {
        return new Observer<IRealNameRegister>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(IRealNameRegister realNameRegister)
            {
                // Each emission replaces the previously stored callback.
                userInfo.setRealNameRegister(realNameRegister);
            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onComplete()
            {

            }
        };
    }
}
