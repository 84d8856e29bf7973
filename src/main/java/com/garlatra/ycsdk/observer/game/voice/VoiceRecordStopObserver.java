/*
 * Sends a stop-recording request through RTEvent for each item the returned observer receives, as
 * long as YCUtil.isExec() is true. It keeps no fields and registers no callback here. The request
 * from voiceRecordStop() is executed right away, and the item's value is unused.
 */
package com.garlatra.ycsdk.observer.game.voice;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class VoiceRecordStopObserver implements IObserver {
    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    YCLog.i("YC", "voice stop start");
                    RTEvent.INSTANCE.voiceRecordStop().exec();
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
