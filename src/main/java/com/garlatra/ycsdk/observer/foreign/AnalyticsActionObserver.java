/*
 * Passes each emitted string array to a roundtable analytics action event as three arguments and
 * executes it at once. The other Observer callbacks do nothing.
 */
package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observer.base.IObserver;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

/**
* 功能：数据统计（事件）.
*/
public class AnalyticsActionObserver implements IObserver<String[]> {
    @Override
    public Observer<String[]> getObserver() {
        return new Observer<String[]>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onNext(@NonNull String[] data) {
                // Elements 0, 1 and 2 are passed in that order, so each array needs at least three
                // entries. Any extra entries are ignored.
                RTEvent.INSTANCE.analyticsAction(data[0],data[1],data[2]).exec();
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
