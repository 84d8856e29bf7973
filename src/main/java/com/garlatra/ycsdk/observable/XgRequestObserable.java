/*
 * Registers a push token with the server. On subscription it posts a device identifier, the token
 * and an MD5 sign to xinge_notify.do. Responses and failures are only logged, and the emitter is
 * never called, so a subscriber receives no item, error or completion. The request therefore works
 * as fire-and-forget once subscribed.
 */
package com.garlatra.ycsdk.observable;

import com.obbedex.http.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Response;
import com.garlatra.ycsdk.observable.base.BaseRequest;
import com.garlatra.ycsdk.observable.base.IObservable;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.util.Util;

/**
 * 信鸽逻辑
 */
public class XgRequestObserable extends BaseRequest implements IObservable {
    /**
     * The token is sent unchanged and is not covered by the sign.
     */
    private String token = null;

    public XgRequestObserable(String token) {
        this.token = token;
    }

    @Override
    public Observable getObservable() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                try {
                    YCLog.i("YC", "xg request start");
                    Map<String, String> params = new HashMap<String, String>();
                    // A game area of "cn", compared ignoring case, reads the IMEI from the device.
                    // Any other area sends the imei stored in project info. A null game area
                    // throws here and is caught below.
                    if (rtGlobal.getProjectInfo().getGameArea().equalsIgnoreCase("cn")) {
                        params.put("mac", Util.getDeviceImei(rtGlobal.getContext()));
                    } else {
                        params.put("mac", rtGlobal.getProjectInfo().getImei());
                    }

                    params.put("token", token);

                    StringBuffer sbSign = new StringBuffer();

                    // The sign joins channel code, app title, extraSign, server version and app
                    // key. It does not include mac or token, so it is the same for every device
                    // and token.
                    String sign = sbSign.append(rtGlobal.getProjectInfo().getChannelCode()).
                        append(rtGlobal.getProjectInfo().getAppTitle() + rtGlobal.getProjectInfo().getExtraSign()).
                        append(rtGlobal.getProjectInfo().getServerVersion()).
                        append(rtGlobal.getProjectInfo().getAppKey()).toString();
                    String md5Sign = "";
                    try {
                        // As in login, the string is URL-decoded before hashing. If decoding fails
                        // with the unsupported-encoding exception, sign stays empty.
                        md5Sign = YCUtil.MD5(URLDecoder.decode(sign, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    params.put("sign", md5Sign);
                    customRequest("xinge_notify.do", params,new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String result) {
                            YCLog.i("YC", "xg request response : " + result);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while building the request is only printed, and the stream
                    // stays silent.
                    e.printStackTrace();
                }
            }
        });
    }
}
