/*
 * Reports a party level event: the observer from getObserver takes each emitted String as the
 * level id and passes it to RTEvent.INSTANCE.doPartyLevel(s).exec(), while YCUtil.isExec() is
 * true.
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

/**
 * Holds no fields; the id comes from each emission, so one instance can report any number of
 * levels.
 */
public class PartyLevelEventObserver implements IObserver<String> {
    /**
     * 派对关卡事件监听器
     */
    public PartyLevelEventObserver() {
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (YCUtil.isExec()) {
                    LogProxy.i("do party level event, levelId= " + s);
                    RTEvent.INSTANCE.doPartyLevel(s).exec();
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
