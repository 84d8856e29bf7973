/*
 * Records each emitted Activity as the current one in two shared singletons, YCSDKUserInfo and
 * RTGlobal, so both hold the same reference after every emission.
 */
package com.garlatra.ycsdk.observer.game.common;

import android.app.Activity;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;

public class SetActivityObserver implements IObserver<Activity> {
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    @Override
    public Observer<Activity> getObserver() {
        return new Observer<Activity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Activity activity) {
                // Unlike the other observers in this package, this has no YCUtil.isExec() check
                // and stores the Activity unconditionally, user info first and then RTGlobal.
                userInfo.setActivity(activity);
                rtGlobal.setActivity(activity);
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
