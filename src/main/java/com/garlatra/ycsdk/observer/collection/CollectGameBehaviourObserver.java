/*
 * Reports a game-behaviour event built from ten strings fixed at construction. getObserver()
 * returns an RxJava Observer whose onNext ignores the emitted item. When YCUtil.isExec() allows
 * it, onNext passes the stored fields to RTEvent.collectGameBehaviour and runs the result with
 * exec(). Each emission therefore sends the same event again, and errors and completion from the
 * source are ignored.
 */
package com.garlatra.ycsdk.observer.collection;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class CollectGameBehaviourObserver implements IObserver {

    private String eventType;
    private String moduleId;
    private String pageId;
    private String buttonId;
    private String extraParams;
    private String type;
    private String errorCode;
    private String errorInfo;
    private String url;
    private String funnel;

    /**
     * Arguments are stored as given, with no null or empty checks. They must line up with the
     * order RTEvent.collectGameBehaviour expects, since all ten are plain strings and the compiler
     * would not catch a swap.
     */
    public CollectGameBehaviourObserver(
            String eventType
            , String moduleId
            , String pageId
            , String buttonId
            , String extraParams
            , String type
            , String errorCode
            , String errorInfo
            , String url
            , String funnel) {
        this.eventType = eventType;
        this.moduleId = moduleId;
        this.pageId = pageId;
        this.buttonId = buttonId;
        this.extraParams = extraParams;
        this.type = type;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.url = url;
        this.funnel = funnel;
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
                    RTEvent.INSTANCE.collectGameBehaviour(eventType, moduleId, pageId, buttonId, extraParams, type, errorCode, errorInfo, url, funnel).exec();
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
