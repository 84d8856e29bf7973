/*
 * Issues a stop-playback request through RTEvent each time the returned observer receives an item,
 * provided YCUtil.isExec() returns true. No state or callback is involved: the request built by
 * voicePlayStop() is run at once with exec(), and the item's value is ignored.
 */
package com.garlatra.ycsdk.observer.game.voice;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

public class VoicePlayStopObserver implements IObserver {
    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    LogProxy.i("YC", "voice play stop start");
                    RTEvent.INSTANCE.voicePlayStop().exec();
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
