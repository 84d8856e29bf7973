/*
 * The eight invite arguments given at construction are kept. On each emission they are passed
 * unchanged to the platform's invite event, which is executed at once. The emitted value is
 * ignored, and the step is gated by YCUtil.isExec.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class InviteObserver implements IObserver {

    private String title;
    private String content;
    private String imagePath;
    private String name;
    private String secret;
    private String url;
    private String key;
    private String wxFlag;

    /**
     * The argument order mirrors RTEvent.invite's parameter order, because onNext passes the
     * fields by position. Values are stored as given, with no null checks.
     */
    public InviteObserver(String title, String content, String imagePath, String name, String secret, String url, String key, String wxFlag) {
        this.title = title;
        this.content = content;
        this.imagePath = imagePath;
        this.name = name;
        this.secret = secret;
        this.url = url;
        this.key = key;
        this.wxFlag = wxFlag;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(Object o) {
                if(YCUtil.isExec()){
                    RTEvent.INSTANCE.invite(title,content,imagePath,name,secret,url,key,wxFlag).exec();
                }
            }

            @Override
            public void onError(Throwable throwable) { }

            @Override
            public void onComplete() { }
        };
    }
}
