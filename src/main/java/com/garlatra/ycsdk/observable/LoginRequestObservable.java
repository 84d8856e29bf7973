/*
 * On each subscription this Observable runs the before-login hook and gathers the stored account
 * credentials plus device and project details into a form map. It signs that map and posts it to
 * login.do through customRequest. The constructor can replace the shared game info's server id, so
 * it must run before subscription for that id to be sent as sid. The raw response string is
 * emitted with onNext, and HTTP failures or exceptions thrown while building the request go to
 * onError. The emitter never calls onComplete.
 */
package com.garlatra.ycsdk.observable;

import android.os.Build;

import com.obbedex.http.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Response;
import com.garlatra.ycsdk.observable.base.BaseRequest;
import com.garlatra.ycsdk.observable.base.IObservable;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.StringUtil;
import sdk.roundtable.util.Util;

/**
 * 登陆功能逻辑层
 */
public class LoginRequestObservable extends BaseRequest implements IObservable {
    /**
     * The user singleton is read at subscription time, not in the constructor, so credentials
     * stored after construction are still the ones sent.
     */
    private YCSDKUserInfo user;
    private RTGlobal rtGlobal;

    public LoginRequestObservable(String sid) {
        user = YCSDKUserInfo.INSTANCE;
        rtGlobal = RTGlobal.INSTANCE;

        if (!StringUtil.isEmpty(sid)) {
            rtGlobal.getGameInfo().setServerID(sid);
        }
    }

    @Override
    public Observable getObservable() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                try {
                    YCLog.i("YC", "login game start");
                    // 登录请求前的回调接口
                    RTEvent.INSTANCE.beforeLoginRequest().exec();

                    // Every value is read from the shared singletons at this moment; a null getter
                    // result is put into the HashMap as is.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("pport", user.getPassport());
                    params.put("pword", user.getYcPassword());
                    params.put("mac", Util.getDeviceImei(rtGlobal.getActivity()));
                    params.put("sysVersion", Build.VERSION.RELEASE);
                    params.put("model", Util.getModel());

                    //判断是不是GooglePlay接入渠道
                    if ("mys_googleplay".equals(rtGlobal.getProjectInfo().getChannelCode())) {
                        // For the mys_googleplay channel, both local and adId carry the stored
                        // language name. Otherwise a project language of jp sets both to "jp", and
                        // any other project sends only adId with the ad code and omits local.
                        params.put("local", YCSDKUserInfo.INSTANCE.getGjLanguageName());
                        params.put("adId", YCSDKUserInfo.INSTANCE.getGjLanguageName());
                    } else if ("jp".equals(rtGlobal.getProjectInfo().getLanguageName())) {
                        params.put("local", "jp");
                        params.put("adId", "jp");
                    } else {
                        params.put("adId", rtGlobal.getProjectInfo().getAdCode());
                    }
                    params.put("screen", Util.getScreen(rtGlobal.getActivity()));
                    params.put("netType", Util.getCurNetworkType(rtGlobal.getActivity()));
                    params.put("sid", rtGlobal.getGameInfo().getServerID());
                    params.put("ycVersion", YCUtil.getYCVersion(rtGlobal.getContext())); // 易乘当前的版本
                    params.put("gameVersion", Util.getAppVersionName(rtGlobal.getActivity())); // 游戏的版本
                    params.put("rzType", rtGlobal.getGameInfo().getRzType());
                    // The digest input is channel code, app code, extra, server version, passport,
                    // password and app key joined with no separator, so changing the order or any
                    // part changes the sign.
                    String sign = user.getYcChannelCode() + user.getYcAppcode() + user.getYcExtra() +
                        user.getYcServerVersion() + user.getPassport() + user.getYcPassword() + user.getYcAppkey();
                    try {
                        // The joined string is URL-decoded before hashing, so a "%xx" sequence or
                        // a "+" in any part becomes its decoded character first. If decoding
                        // throws the unsupported-encoding exception, sign stays the raw
                        // concatenation and that is what gets sent.
                        sign = YCUtil.MD5(URLDecoder.decode(sign, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    params.put("sign", sign);
                    customRequest("login.do", params, new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Only the message is passed on, so the subscriber sees a plain
                            // Throwable without the original exception type or stack trace.
                            observableEmitter.onError(new Throwable(e.getMessage()));
                            e.printStackTrace();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            observableEmitter.onError(new Throwable(e.getMessage()));
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String result) {
                            YCLog.i("YC", "login.do response : " + result);
                            observableEmitter.onNext(result);
                        }
                    });
                } catch (Exception e) {
                    // Failures while building the request, such as a malformed percent escape in
                    // the sign string, end the stream here with the original exception.
                    e.printStackTrace();
                    observableEmitter.onError(e);
                }
            }
        });
    }
}
