/*
 * Reports a login statistic: each LoginModel reaching the observer from getObserver leads to
 * RTEvent.INSTANCE.statisticsLogin(...).exec() with a newly created LoginInfo, while
 * YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.statistics;

import com.garlatra.ycsdk.model.statistics.LoginModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.statistics.LoginInfo;

/**
 * Stateless, so one instance can be reused across logins.
 */
public class LoginStatisticsObserver implements IObserver<LoginModel> {
    @Override
    public Observer<LoginModel> getObserver() {
        return new Observer<LoginModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginModel loginModel) {
                // Nothing is logged on this path, and a false gate drops the emission without a
                // trace.
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.statisticsLogin(new LoginInfo()).exec();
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
