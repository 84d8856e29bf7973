/*
 * Checks a token with the SDK and, on success, forwards a "doCheckToken" event to Unity and to the
 * game proxy under "sdk_check_token". The callback is a single field that every exec call on this
 * instance reuses.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKTokenCheck;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

/**
 * @description: 验证Token
 */
public class CheckTokenFunction implements ICommand {


    /**
     * 验证token回调
     */
    private IYCSDKTokenCheck checkCallBack = new IYCSDKTokenCheck() {
        // Only success is reported here, passing the SDK's message through as msg with code "100".
        @Override
        public void checkSuccess(String msg) {
            LogProxy.i("check is success");
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "100");
            dataJson.put("obj", new JSONObject());
            dataJson.put("msg", msg);
            JSONObject jsonObject = GameUtil.createEvent("doCheckToken", dataJson);
            GameUtil.callUnity(jsonObject.toString());
            GameUtil.onProxyToGame("sdk_check_token", jsonObject);
        }
    };

    @Override
    public void exec(String data) {
        // Empty or null input returns early, so no token is parsed and the SDK is not called.
        if ("".equals(data) || data == null) {
            return;
        }

        JsonModel.putJson(data);
        String token = JsonModel.getString("tokenJson");

        YCSDK.getInstance().doCheckTokenFailed(token, checkCallBack);
    }
}
