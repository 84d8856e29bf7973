/*
 * Shares the content at "sharePath" to Twitter through YCSDK and reports the result to Unity as a
 * "doShare" event. exec pulls the path from the JSON argument and hands it, together with the
 * shared callback, to twitterShare. The callback logs the result, builds a code/obj/msg payload
 * and wraps it with GameUtil.createEvent.
 */
package com.GF.framework.function.foreign;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKTwitter;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class TwitterShareFunction implements ICommand {

    private IShareCallback callback = new IShareCallback() {

        @Override
        public void shareSuccess() {
            LogProxy.i("BJMProxy", "share success");
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "100");
            // Here obj is an empty JSON object, unlike the empty string in FaceBookShareFunction,
            // so Unity receives {} in this field.
            dataJson.put("obj", new JSONObject());
            dataJson.put("msg", "");

            JSONObject jsonObject = GameUtil.createEvent("doShare", dataJson);
            GameUtil.callUnity(jsonObject.toString());
            // Only a successful share also notifies the game through onProxyToGame with
            // "event_blog_result" and "PT_UM"; the error path skips this call.
            GameUtil.onProxyToGame("event_blog_result", "PT_UM");
        }

        @Override
        public void shareError(String errors) {
            LogProxy.i("BJMProxy", "share error : " + errors);
            JSONObject dataJson = new JSONObject();
            // Code "101" marks a failure, and msg carries the SDK's error text.
            dataJson.put("code", "101");
            dataJson.put("obj", new JSONObject());
            dataJson.put("msg", errors);

            JSONObject jsonObject = GameUtil.createEvent("doShare", dataJson);
            GameUtil.callUnity(jsonObject.toString());
        }
    };

    @Override
    public void exec(String str) {
        JsonModel.putJson(str);
        String sharePath = JsonModel.getString("sharePath");
        IYCSDKTwitter api = YCSDK.getInstance();
        api.twitterShare(sharePath, callback);
    }
}
