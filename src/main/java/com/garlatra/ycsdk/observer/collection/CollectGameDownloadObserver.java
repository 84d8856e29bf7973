/*
 * Reports a game-download event whose seven string fields are captured by the constructor. The
 * Observer from getObserver() treats each emission only as a trigger: the item is ignored, and if
 * YCUtil.isExec() is true the stored fields go to RTEvent.collectGameDownload, whose returned
 * object is run with exec().
 */
package com.garlatra.ycsdk.observer.collection;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class CollectGameDownloadObserver implements IObserver {

    private String eventType;
    private String patchId;
    private String processState;
    private String errorCode;
    private String errorInfo;
    private String url;
    private String extraParams;

    /**
     * Values are kept without validation. Because every parameter is a String, the argument order
     * here and in the collectGameDownload call must be kept aligned by hand.
     */
    public CollectGameDownloadObserver(
            String eventType
            , String patchId
            , String processState
            , String errorCode
            , String errorInfo
            , String url
            , String extraParams) {
        this.eventType = eventType;
        this.patchId = patchId;
        this.processState = processState;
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
                    RTEvent.INSTANCE.collectGameDownload(eventType, patchId, processState, errorCode, errorInfo, url, extraParams).exec();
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
