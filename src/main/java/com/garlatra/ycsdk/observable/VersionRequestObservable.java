/*
 * This Observable<String> subclasses Observable and overrides subscribeActual instead of using
 * Observable.create, so it must hand the observer a Disposable before any other signal. When
 * YCUtil.isExec is true, it posts the app version code and ad code with an MD5 sign to
 * checkVersion.do. The response string goes to onNext and HTTP failures to onError. When isExec is
 * false, nothing beyond onSubscribe is sent.
 */
package com.garlatra.ycsdk.observable;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.proxy.utils.StringUtil;
import okhttp3.Call;
import okhttp3.Response;
import com.garlatra.ycsdk.observable.base.BaseRequest;
import com.garlatra.ycsdk.observable.base.IObservable;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.util.Util;

/**
 * 获取版本更新接口
 */
public class VersionRequestObservable extends BaseRequest implements IObservable<String> {
    @Override
    public Observable<String> getObservable() {
        return new Observable<String>() {
            @Override
            protected void subscribeActual(final Observer<? super String> observer) {
                // The Rx contract requires onSubscribe before onNext or onError. Because the
                // disposable is empty, disposing it does not cancel the HTTP call.
                observer.onSubscribe(Disposables.empty());
                if (YCUtil.isExec()) {
                    try {
                        /* 检查版本 */
                        YCLog.i("YC", "version check start");
                        Map<String, String> params = new HashMap<String, String>();

                        // The version code is read from the context here and again inside the
                        // sign, and both must agree for the sign to match the gv value.
                        params.put("gv", Util.getAppVersionCode(rtGlobal.getContext()));
                        params.put("adId", rtGlobal.getProjectInfo().getAdCode());
                        // The sign joins channel code, app title, extraSign, server version,
                        // version code and app key, and is hashed without URL decoding.
                        params.put("sign", StringUtil.MD5(
                            rtGlobal.getProjectInfo().getChannelCode() +
                                rtGlobal.getProjectInfo().getAppTitle() +
                                rtGlobal.getProjectInfo().getExtraSign() +
                                rtGlobal.getProjectInfo().getServerVersion() +
                                Util.getAppVersionCode(rtGlobal.getContext()) + rtGlobal.getProjectInfo().getAppKey())
                        );

                        customRequest("checkVersion.do", params, new StringCallback() {
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                e.printStackTrace();
                                observer.onError(e);
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                e.printStackTrace();
                                observer.onError(e);
                            }

                            @Override
                            public void onResponse(String result) {
                                YCLog.i("YC", "check response : " + result);
                                observer.onNext(result);
                            }
                        });
                    } catch (Exception e) {
                        // An exception while building the request is only printed, and the
                        // observer receives no terminal event in that case.
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
