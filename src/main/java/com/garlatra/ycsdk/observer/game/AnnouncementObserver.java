/*
 * Supplies an RxJava observer that asks RTEvent to show the announcement each time an item is
 * emitted, ignoring the item. It logs a start message first, and it does neither unless
 * YCUtil.isExec() returns true. Subscription, error and completion signals are ignored.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

/**
 * 显示公告
 *
 * Description:显示公告
 */

public class AnnouncementObserver implements IObserver {

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    YCLog.i("YC", "show announcement start");
                    RTEvent.INSTANCE.showAnnouncement().exec();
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
