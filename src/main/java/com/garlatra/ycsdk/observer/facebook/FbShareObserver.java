/*
 * Requests a Facebook share of a title, image url and link fixed at construction. The constructor
 * also registers the result callback on the shared YCSDKUserInfo singleton. The Observer from
 * getObserver() ignores its item and calls RTEvent.fbShare with the stored values when
 * YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.facebook;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class FbShareObserver implements IObserver<String> {

    private String title = "";
    private String imgUrl = "";
    private String httpUrl = "";

    public FbShareObserver(String title, String imgUrl, String httpUrl, IShareCallback callback) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.httpUrl = httpUrl;
        // This runs at construction, before any emission and regardless of YCUtil.isExec(), so the
        // callback is registered even if no share is ever sent.
        YCSDKUserInfo.INSTANCE.setShareCallback(callback);
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.fbShare(title, imgUrl, httpUrl).exec();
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
