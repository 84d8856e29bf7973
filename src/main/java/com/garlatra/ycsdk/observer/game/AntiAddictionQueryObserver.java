/*
 * Supplies an RxJava observer that starts the anti-addiction query through RTEvent whenever an
 * item arrives. Before sending the request, it stores the visitor-to-user callback on the
 * YCSDKUserInfo singleton, so that callback is in place before exec() runs. The force type chosen
 * at construction supplies the value sent with the query.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKVisitorToUser;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

/**
 * 防沉迷
 *
 * Description:防沉迷
 */

public class AntiAddictionQueryObserver implements IObserver {
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    private IYCSDKVisitorToUser visitorToUser = null;
    private YCSDKForceType forceType = null;

    public AntiAddictionQueryObserver(IYCSDKVisitorToUser visitorToUser, YCSDKForceType forceType){
        this.visitorToUser = visitorToUser;
        this.forceType = forceType;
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
                    YCLog.i("YC", "show antiAddictionQuery start");
                    userInfo.setVisitorToUser(visitorToUser);
                    // forceType must be non-null here, since getValue() is called on it for every
                    // event the observer receives.
                    RTEvent.INSTANCE.showAntiAddiction(forceType.getValue()).exec();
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
