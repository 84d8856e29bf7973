/*
 * Forwards one stored activity result to the RTLifeCycle listeners each time the RxJava observer
 * it builds receives an item. The request code, result code and intent are fixed by the
 * constructor, so the emitted item is ignored and every emission replays the same three values.
 * Nothing is logged or sent unless YCUtil.isExec() returns true.
 */
package com.garlatra.ycsdk.observer.game.lifecycle;

import android.content.Intent;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTLifeCycle;

public class OnActivityResultObserver implements IObserver {

    private RTLifeCycle rtLifeCycle = RTLifeCycle.INSTANCE;
    private int requestCode = 0, resultCode = 0;
    private Intent data = null;

    public OnActivityResultObserver(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The values are logged first and then dispatched under the "onActivityResult"
                // event name, in the order request code, result code, intent.
                if (YCUtil.isExec()) {
                    YCLog.i(String.format("requestCode : %s resuleCode : %s", requestCode, resultCode));
                    // 事件分发
                    rtLifeCycle.doLiveEvent("onActivityResult", requestCode, resultCode, data);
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
