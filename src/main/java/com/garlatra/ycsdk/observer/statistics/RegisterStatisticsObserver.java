/*
 * Turns each RegisterModel emitted to the observer from getObserver into a RegisterInfo and
 * reports it through RTEvent.INSTANCE.statisticsRegister(...).exec(), while YCUtil.isExec() is
 * true. The model's description, name, time, user id and login platform are copied field by field,
 * then user id, platform and time are logged before the call.
 */
package com.garlatra.ycsdk.observer.statistics;

import com.garlatra.ycsdk.model.statistics.RegisterModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.statistics.RegisterInfo;
import sdk.roundtable.util.LogProxy;

public class RegisterStatisticsObserver implements IObserver<RegisterModel> {
    @Override
    public Observer<RegisterModel> getObserver() {
        return new Observer<RegisterModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RegisterModel model) {
                if (YCUtil.isExec()) {
                    // Built inside the gate, so no RegisterInfo is created when the report is
                    // skipped; the model is read only here, and a null model would throw at the
                    // first getter.
                    RegisterInfo registerInfo = new RegisterInfo();
                    registerInfo.setDesc(model.getDesc());
                    registerInfo.setName(model.getName());
                    registerInfo.setTime(model.getTime());
                    registerInfo.setUserId(model.getUserId());
                    registerInfo.setLoginPlatform(model.getLoginPlatform());
                    LogProxy.i("do gms register:userId="+registerInfo.getUserId()+" loginPlatform="+ registerInfo.getLoginPlatform()+" time="+ registerInfo.getTime());
                    RTEvent.INSTANCE.statisticsRegister(registerInfo).exec();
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
