/*
 * Reports a game-start event from six strings supplied to the constructor. Each onNext of the
 * Observer returned by getObserver() ignores its item. Only while YCUtil.isExec() holds does it
 * hand the stored values to RTEvent.collectGameStart and call exec() on the result, so repeated
 * emissions resend an identical event.
 */
package com.garlatra.ycsdk.observer.collection;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class CollectGameStartObserver implements IObserver {

    private String eventId;
    private String startUpType;
    private String errorCode;
    private String errorInfo;
    private String url;
    private String extraParams;

    /**
     * Fields are assigned as passed, nulls included. The order eventId, startUpType, errorCode,
     * errorInfo, url, extraParams matches the collectGameStart call below and is not checked by
     * type, so a reordering would go unnoticed.
     */
    public CollectGameStartObserver(
            String eventId
            , String startUpType
            , String errorCode
            , String errorInfo
            , String url
            , String extraParams) {
        this.eventId = eventId;
        this.startUpType = startUpType;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.url = url;
        this.extraParams = extraParams;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.collectGameStart(
                            eventId
                            , startUpType
                            , errorCode
                            , errorInfo
                            , url
                            , extraParams).exec();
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
