/*
 * Shows the real-name registration screen whenever this RxJava observer receives an item, whatever
 * the item's value. It passes the force type's value, fixed at construction, to RTEvent, and
 * nothing runs when YCUtil.isExec() returns false.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class RealNameRegisterObserver implements IObserver {
    /**
     * Kept for the observer's lifetime; onNext reads its getValue() on every emission.
     */
    private YCSDKForceType forceType = null;

    public RealNameRegisterObserver(YCSDKForceType forceType) {
        this.forceType = forceType;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (!YCUtil.isExec())   return;
                YCLog.i("YC", "show realNameRegister start");
                RTEvent.INSTANCE.showRealNameRegister(forceType.getValue()).exec();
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
