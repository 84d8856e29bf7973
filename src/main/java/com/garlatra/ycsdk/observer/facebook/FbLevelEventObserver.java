/*
 * Sends a Facebook level event for each level string emitted to the Observer returned by
 * getObserver(). The level comes from the stream item, not from constructor state, so one instance
 * can serve every level.
 */
package com.garlatra.ycsdk.observer.facebook;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.util.LogProxy;

public class FbLevelEventObserver implements IObserver<String> {
    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String level) {
                if (YCUtil.isExec()) {
                    LogProxy.i("do FB level event, level = " + level);
                    // A new FBInfo is built for each emission and carries only the level. It is
                    // built and sent only when YCUtil.isExec() is true.
                    FBInfo fbInfo = new FBInfo();
                    fbInfo.setLevel(level);
                    RTEvent.INSTANCE.fbColLevel(fbInfo).exec();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
