/*
 * Tells the party layer to turn off ad optimization: the observer returned by getObserver calls
 * RTEvent.INSTANCE.doPartyDisableAdOptimize().exec() on every item it receives, while
 * YCUtil.isExec() is true. The call takes no arguments, so the emitted item serves only as a
 * trigger.
 */
package com.garlatra.ycsdk.observer.party;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class PartyDisableAdOptimizeEventObserver implements IObserver {
    /**
     * 派对禁用广告优化事件监听器
     *
     */
    public PartyDisableAdOptimizeEventObserver() {

    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Each emission repeats the call; a false gate drops it without logging.
                if (YCUtil.isExec()) {
                    LogProxy.i("do party disable AD optimize event");
                    RTEvent.INSTANCE.doPartyDisableAdOptimize().exec();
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
