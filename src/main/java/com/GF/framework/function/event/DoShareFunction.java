/*
 * Handles a share request from the game by reading title, message, link and image address from the
 * JSON payload and passing them to the YCSDK share call. The outcome comes back later through the
 * callback, which reports it twice: once as a "doShare" event sent to Unity and once as a named
 * game event.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class DoShareFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String title = JsonModel.getString("title");
        String msg = JsonModel.getString("msg");
        String url = JsonModel.getString("url");
        String imgUrl = JsonModel.getString("imgUrl");
        JsonModel.getString("imgUrlType");
        JsonModel.getString("shareType");
        IYCSDK api = YCSDK.getInstance();
        // The callback can run after exec has returned; code "100" marks success and "101"
        // failure, and the SDK's error text goes into "msg" only on failure.
        api.doShare(title, msg, url, imgUrl, new IShareCallback() {
            @Override
            public void shareSuccess() {
                LogProxy.i("BJMProxy", "share success");
                JSONObject dataJson = new JSONObject();
                dataJson.put("code", "100");
                dataJson.put("obj", new JSONObject());
                dataJson.put("msg", "");
                JSONObject jsonObject = GameUtil.createEvent("doShare", dataJson);
                GameUtil.callUnity(jsonObject.toString());

                // Success also raises "event_blog_result" with "PT_UM" as the second argument,
                // while failure raises "event_blog_result_fail" with an empty second argument.
                GameUtil.onProxyToGame("event_blog_result", "PT_UM");
            }

            @Override
            public void shareError(String msg) {
                LogProxy.i("BJMProxy", "share error : " + msg);
                JSONObject dataJson = new JSONObject();
                dataJson.put("code", "101");
                dataJson.put("obj", new JSONObject());
                dataJson.put("msg", msg);
                JSONObject jsonObject = GameUtil.createEvent("doShare", dataJson);
                GameUtil.callUnity(jsonObject.toString());
                GameUtil.onProxyToGame("event_blog_result_fail", "");
            }
        });
    }
}
