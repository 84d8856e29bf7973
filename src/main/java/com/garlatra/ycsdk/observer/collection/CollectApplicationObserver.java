/*
 * Reports an application-collection event to RTEvent for each event id pushed into the RxJava
 * Observer returned by getObserver(). Unlike the sibling collectors, the payload is the stream
 * item itself rather than constructor state, so one observer instance can report many different
 * ids.
 */
package com.garlatra.ycsdk.observer.collection;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class CollectApplicationObserver implements IObserver<String> {

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String eventId) {
                // Nothing is logged or sent when YCUtil.isExec() is false, and the id is simply
                // dropped.
                if (YCUtil.isExec()) {
                    YCLog.i("do collect application : " + eventId);
                    RTEvent.INSTANCE.collectApplication(eventId).exec();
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
