/*
 * Shares text, an image URL and a content URL to Facebook through YCSDK and reports the outcome to
 * Unity as a "faceBookShare" event. exec reads the three fields from the JSON argument and hands
 * them to the SDK with the shared callback. The callback builds a code/obj/msg payload, which
 * GameUtil.createEvent wraps before it is serialized and sent.
 */
package com.GF.framework.function.foreign;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebook;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;

public class FaceBookShareFunction implements ICommand {

    /**
     * Both paths send the same payload shape. Only code ("100" or "101") and msg differ, and on
     * failure msg carries the SDK's error text.
     */
    private IShareCallback callback = new IShareCallback() {
        @Override
        public void shareSuccess() {
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "100");
            dataJson.put("obj", "");
            dataJson.put("msg", "");
            JSONObject jsonObject = GameUtil.createEvent("faceBookShare", dataJson);
            GameUtil.callUnity(jsonObject.toJSONString());
        }

        @Override
        public void shareError(String errors) {
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "101");
            dataJson.put("obj", "");
            dataJson.put("msg", errors);
            JSONObject jsonObject = GameUtil.createEvent("faceBookShare", dataJson);
            GameUtil.callUnity(jsonObject.toJSONString());
        }
    };

    @Override
    public void exec(String str) {
        // JsonModel is loaded with the argument first, because the getString reads below take
        // their values from it.
        JsonModel.putJson(str);
        String text = JsonModel.getString("text");
        String imgUrl = JsonModel.getString("imgUrl");
        String contentUrl = JsonModel.getString("contentUrl");
        IYCSDKFacebook api = YCSDK.getInstance();
        api.faceBookShare(text, imgUrl, contentUrl, callback);
    }
}
