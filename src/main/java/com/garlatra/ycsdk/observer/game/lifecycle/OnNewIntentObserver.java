/*
 * Sends each Intent the returned observer receives to RTLifeCycle under the "onNewIntent" event
 * name, as long as YCUtil.isExec() returns true. The intent comes from the emitted item rather
 * than from a constructor, so the observer relays whatever intent each emission carries. Errors
 * and completion are left without handling.
 */
package com.garlatra.ycsdk.observer.game.lifecycle;

import android.content.Intent;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTLifeCycle;

public class OnNewIntentObserver implements IObserver<Intent> {
    private RTLifeCycle rtLifeCycle = RTLifeCycle.INSTANCE;

    @Override
    public Observer<Intent> getObserver() {
        return new Observer<Intent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Intent intent) {
                if (YCUtil.isExec()) {
                    rtLifeCycle.doLiveEvent("onNewIntent", intent);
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
