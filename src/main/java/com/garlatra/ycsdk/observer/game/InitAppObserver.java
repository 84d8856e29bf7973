/*
 * On any emission, the SDK configuration map returned by YCSDKUserInfo.getSdkXml is copied into
 * the shared YCSDKUserInfo singleton, and then YCProjectUtil.init is called. The emitted value is
 * ignored: the observer is raw-typed, and any object triggers the same work. The whole step is
 * gated by YCUtil.isExec.
 */
package com.garlatra.ycsdk.observer.game;

import android.content.Context;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCProjectUtil;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.Util;

public class InitAppObserver implements IObserver {

    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(Object object) {
                if(YCUtil.isExec()){
                    YCLog.i("YC","init app start");
                    // initData runs first, so every user-info field is set before
                    // YCProjectUtil.init is called.
                    initData(rtGlobal.getContext());
                    YCProjectUtil.init();
                }
            }

            @Override
            public void onError(Throwable throwable) { }

            @Override
            public void onComplete() { }
        };
    }

    private void initData(Context context){
        final YCSDKUserInfo ycsdkUserInfo = YCSDKUserInfo.INSTANCE;
        // Keys missing from the map simply pass null to their setters. The exception is ycPlugins:
        // a null value there makes the split below throw, which stops the remaining setters from
        // running.
        final Map<String,String> map = ycsdkUserInfo.getSdkXml(context);
        String commonPlugs = map.get("ycPlugins");
        // The channel code is the first comma-separated entry, so "a,b" gives "a". With no comma,
        // the whole string becomes the channel code. setYcPlugs below keeps the full list.
        ycsdkUserInfo.setYcChannelCode(commonPlugs.split(",")[0]);
        ycsdkUserInfo.setYcAppcode(map.get("appCode"));
        ycsdkUserInfo.setYcAppkey(map.get("appKey"));
        ycsdkUserInfo.setYcServerVersion(map.get("sdkParamsUrlVersion"));
        ycsdkUserInfo.setYcAdcode(map.get("adCode"));
        ycsdkUserInfo.setYcAppid(map.get("appId"));
        // Both the share package name and the package name come from the context's package name,
        // not from the configuration map.
        ycsdkUserInfo.setYcSharePackageName(Util.getPackageName(context));
        ycsdkUserInfo.setYcPackageName(Util.getPackageName(context));
        ycsdkUserInfo.setYcUrlSign(map.get("sdkParamsUrlSign"));
        ycsdkUserInfo.setYcDomain(map.get("sdkParamsDomain"));
        ycsdkUserInfo.setYcExtra(map.get("extraSign"));
        ycsdkUserInfo.setIsRequestParams(map.get("isRequestParams"));
        ycsdkUserInfo.setLanguageName(map.get("languageName"));
        ycsdkUserInfo.setYcPlugs(commonPlugs);
        ycsdkUserInfo.setShowButton(map.get("skipSplash"));
    }
}
