/*
 * Sends GET requests to backend actions through HttpUtility, either once to a fixed project domain
 * or across a list of configured domains with failover. request builds one https URL from the
 * project info and sends it a single time. customRequest walks the domain list over http and then
 * over https, calling itself again from the HTTP callbacks after each failure. The attempt
 * position and last error message are instance fields, so they carry over between calls on the
 * same object until a success or running out of attempts resets them.
 */
package com.garlatra.ycsdk.observable.base;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;

import java.util.Map;

import sdk.roundtable.base.RTGlobal;

public abstract class BaseRequest {
    protected RTGlobal rtGlobal = RTGlobal.INSTANCE;
    /**
     * Attempt position for customRequest, where n is the domain count: 0 to n-1 picks a domain
     * over http, n to 2n-1 picks domain index % n over https, and 2n or more means every attempt
     * failed.
     */
    private int requestUrlIndex = 0;
    /**
     * Message from the latest failed attempt, handed to the caller once all attempts are used up.
     */
    private String errMsg = "";

    /**
     * 云服api请求
     */
    public void request(String action, Map<String, String> params, StringCallback callback) {
        // Exceptions raised while building or sending the URL are only printed, so the callback
        // gets no error from this path.
        try {
            String requestUrl = "https://" + rtGlobal.getProjectInfo().getDoMain() +
                    "/" + rtGlobal.getProjectInfo().getAppTitle() +
                    "/" + rtGlobal.getProjectInfo().getChannelCode() +
                    "/" + action;

            LogProxy.setDebugMode(true);

            HttpUtility.getInstance().execute(HttpMethod.GET, requestUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义域名请求
     */
    public void customRequest(String action, final Map<String, String> params, final StringCallback callback) {
        final YCSDKUserInfo userInfoInstance = YCSDKUserInfo.INSTANCE;
        String[] reuqestUrls = null;
        // The second domain string, when set, goes first; each string may hold several hosts
        // joined by backticks, so "a`b" plus "c" gives [a, b, c].
        if (!"".equals(userInfoInstance.getYcGame2Domain())) {
            reuqestUrls = (userInfoInstance.getYcGame2Domain() + "`" + userInfoInstance.getYcDomain()).split("`");
        } else {
            reuqestUrls = userInfoInstance.getYcDomain().split("`");
        }

        if (reuqestUrls == null || reuqestUrls.length < 1) {
            callback.onError(null, new Exception("reuqest url is null"));
            return;
        }

        try {
            // Checked only at the start of a round: if the game config has is_use_https set to
            // "1", the index jumps to n and the http phase is skipped. A missing config lands in
            // the catch and leaves http first.
            if (requestUrlIndex == 0) {
                boolean isUseHttps = rtGlobal.getSdkMapParams().get("gameConfigJson").getString("is_use_https").equals("1");
                if (isUseHttps) {
                    requestUrlIndex = reuqestUrls.length;
                }
            }
        } catch (Exception e) {
            LogProxy.d(BaseRequest.class.getSimpleName(), "游戏配置获取失败");
        }

        // 拼接URL
        String requestUrl = "";
        // Example with domains [A, B]: index 0 is http A, 1 is http B, 2 is https A, 3 is https B,
        // and 4 reports failure.
        if (requestUrlIndex < reuqestUrls.length) {
            requestUrl = String.format("http://%s/rest/%s/%s/%s/%s", new Object[]{
                    reuqestUrls[requestUrlIndex],
                    userInfoInstance.getYcChannelCode(),
                    userInfoInstance.getYcServerVersion(),
                    userInfoInstance.getYcAppcode() + userInfoInstance.getYcExtra(),
                    action
            });
        } else if (requestUrlIndex >= reuqestUrls.length && requestUrlIndex < reuqestUrls.length*2) {
            requestUrl = String.format("https://%s/rest/%s/%s/%s/%s", new Object[]{
                    reuqestUrls[requestUrlIndex % reuqestUrls.length],
                    userInfoInstance.getYcChannelCode(),
                    userInfoInstance.getYcServerVersion(),
                    userInfoInstance.getYcAppcode() + userInfoInstance.getYcExtra(),
                    action
            });
        } else {
            callback.onError(null, new Exception(errMsg));
            // Reset so the next call starts a fresh round.
            requestUrlIndex = 0;
            return;
        }
        try {
            LogProxy.setDebugMode(true);

            HttpUtility.getInstance().execute(HttpMethod.GET, requestUrl, params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    sdk.roundtable.util.LogProxy.d("http request success :" + response);
                    // Reset so the next call starts again at the first domain.
                    requestUrlIndex = 0;

                    callback.onResponse(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    errMsg = e.getMessage();
                    sdk.roundtable.util.LogProxy.d("http request error :" + e.getMessage());
                    // Move to the next attempt and call again; the round ends only in the success
                    // or exhausted branches.
                    requestUrlIndex++;
                    customRequest(action, params, callback);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    sdk.roundtable.util.LogProxy.d("http request error 1:" + e.getMessage());
                    errMsg = e.getMessage();
                    requestUrlIndex++;
                    customRequest(action, params, callback);
                }
            });
        } catch (Exception e) {
            sdk.roundtable.util.LogProxy.d("http request error2 :" + e.getMessage());
            callback.onError(null, e);
        }

    }
}
