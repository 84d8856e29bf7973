/*
 * On subscription this Observable queries role info for one uid on the current server. It posts
 * sid, uid and an MD5 sign of sid + uid + app key to queryHorsewarRoleInfo.do through
 * customRequest. The server id is read from the shared game info at subscription time, so a server
 * change made after construction is still picked up. The response string goes to onNext, and
 * network failures or exceptions thrown while building go to onError.
 */
package com.garlatra.ycsdk.observable;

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

/**
 * 获取角色信息请求
 */
public class RequestRoleInfoObservable extends BaseRequest implements IObservable {
    /**
     * The constructor always overwrites this field, so a null uid passed in is sent as is.
     */
    private String uid = "";

    public RequestRoleInfoObservable(String uid) {
        this.uid = uid;
    }

    @Override
    public Observable getObservable() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                try {
                    YCLog.i("YC", "request role info");
                    Map<String, String> params = new HashMap<String, String>();
                    String s_sid = rtGlobal.getGameInfo().getServerID();
                    String s_uid = uid;
                    params.put("sid", s_sid);
                    params.put("uid", s_uid);
                    // For sid "12", uid "u7" and key "k", the hashed input is "12u7k" after URL
                    // decoding. A null part appears as the text "null" in the concatenation.
                    String result = s_sid + s_uid + YCSDKUserInfo.INSTANCE.getYcAppkey();
                    String sign = "";
                    try {
                        sign = YCUtil.MD5(URLDecoder.decode(result, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    params.put("sign", sign);

                    // The callback fires asynchronously after subscribe returns, and exactly one
                    // of onNext or onError reaches the emitter per request.
                    customRequest("queryHorsewarRoleInfo.do", params, new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            e.printStackTrace();
                            observableEmitter.onError(e);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            e.printStackTrace();
                            observableEmitter.onError(e);
                        }

                        @Override
                        public void onResponse(String result) {
                            YCLog.i("YC", "queryHorsewarRoleInfo.do response : " + result);
                            observableEmitter.onNext(result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    observableEmitter.onError(e);
                }
            }
        });
    }
}
