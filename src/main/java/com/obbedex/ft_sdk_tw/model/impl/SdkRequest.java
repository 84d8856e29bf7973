/*
 * The single path for service posts. It builds the URL from the service domain plus api, sends
 * params as a POST through HttpUtility, and turns each callback into one listener call that
 * carries requestEvent and api.
 */
package com.obbedex.ft_sdk_tw.model.impl;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.utils.DomainUtility;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 以 POST 表单把请求发到服务域名下的接口, 结果带上事件号和接口名交给 listener.
 * 没有应答时错误码为 "001", 否则为 HTTP 状态码.
 */
class SdkRequest {

    private static final String TAG = SdkRequest.class.getSimpleName();

    /**
     * listener must not be null: every callback and the catch below call it.
     */
    static void post(Context context, final String api, Map<String, String> params,
                     final int requestEvent, final BaseResultCallbackListener listener) {
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, DomainUtility.getInstance().getServiceSDKDomain(context) + api,
                    params, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // No response object is available, so the code is "001".
                            listener.onError(call, "001", e, requestEvent, api);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A response exists, so its status code is used; for example, 500
                            // becomes "500".
                            listener.onError(call, String.valueOf(response.code()), e, requestEvent, api);
                        }

                        @Override
                        public void onResponse(String response) {
                            listener.onSuccess(response, requestEvent, api);
                        }
                    });
        } catch (Exception e) {
            // Failures while building or starting the request, such as reading the domain, are
            // reported like a missing response: code "001" with a null Call.
            LogProxy.e(TAG, e.getMessage());
            listener.onError(null, "001", e, requestEvent, api);
        }
    }
}
