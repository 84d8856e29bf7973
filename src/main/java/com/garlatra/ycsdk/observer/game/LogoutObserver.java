/*
 * Decides how a logout request is carried out, once YCUtil.isExec() allows it. If RTGlobal reports
 * no logged-in user, the user listener's ycsdkLogout is called directly. Otherwise the plugin
 * logout event runs, and this observer does not call the listener itself. The observer is
 * raw-typed, so the emitted value is never read.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;

public class LogoutObserver implements IObserver
{
    private YCSDKUserInfo userInfo=YCSDKUserInfo.INSTANCE;

    @Override
    public Observer getObserver()
    {
        return new Observer()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
            }

            @Override
            public void onNext(Object o)
            {
                if(YCUtil.isExec())
                {
                    // With no logged-in user, the plugin event is skipped and the listener is told
                    // at once.
                    if(!RTGlobal.INSTANCE.isLogin())
                    {
                        //如果未登录
                        userInfo.getUserListener().ycsdkLogout();
                    }else
                    {
                        YCLog.i("YC","logout sdk start");
                        RTEvent.INSTANCE.logout().exec();
                    }
                }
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
