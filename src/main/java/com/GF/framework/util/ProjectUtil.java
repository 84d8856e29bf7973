/*
 * Opens the YCSDK image picker and reports the outcome to the game as a "doPickImage" event,
 * serialized to JSON and sent through GameUtil.callUnity. Both entry points use the same result
 * shape. On success, code is "100" and obj.path is the first picked image. On failure, code is
 * "101" and obj is an empty object. msg is empty either way. The two methods differ only in the
 * boolean passed as the second argument to YCUtil.openPicker.
 */
package com.GF.framework.util;

import com.alibaba.fastjson.JSONObject;

import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IImagePickCallback;

import java.util.List;

import sdk.roundtable.util.GameUtil;

public class ProjectUtil {

    /**
     * Passes false as the second picker argument, while openPickerWithCrop passes true.
     */
    public static void openPicker() {
        YCUtil.openPicker(null, false, new IImagePickCallback() {
            @Override
            public void onSuccss(List<String> listImages) {
                // Only the first path is used, so the success callback needs a non-empty list. Any
                // further selections are dropped.
                YCLog.i("ProjectUtil", "pick image : " + listImages.get(0));

                JSONObject dataJson = new JSONObject();
                JSONObject objJson = new JSONObject();
                objJson.put("path", listImages.get(0));
                dataJson.put("code", "100");
                dataJson.put("obj", objJson);
                dataJson.put("msg", "");

                JSONObject jsonObject = GameUtil.createEvent("doPickImage", dataJson);

                GameUtil.callUnity(jsonObject.toJSONString());
            }

            @Override
            public void onFail() {
                // obj is an empty object rather than absent, so the failure event keeps the same
                // three keys as the success event.
                JSONObject dataJson = new JSONObject();
                dataJson.put("code", "101");
                dataJson.put("obj", new JSONObject());
                dataJson.put("msg", "");

                JSONObject jsonObject = GameUtil.createEvent("doPickImage", dataJson);

                GameUtil.callUnity(jsonObject.toJSONString());
            }
        });
    }

    /**
     * Identical to openPicker except that true is passed as the second picker argument. The
     * resulting events have the same shape.
     */
    public static void openPickerWithCrop() {
        YCUtil.openPicker(null, true, new IImagePickCallback() {
            @Override
            public void onSuccss(List<String> listImages) {
                YCLog.i("ProjectUtil", "pick image : " + listImages.get(0));

                JSONObject dataJson = new JSONObject();
                JSONObject objJson = new JSONObject();
                objJson.put("path", listImages.get(0));
                dataJson.put("code", "100");
                dataJson.put("obj", objJson);
                dataJson.put("msg", "");

                JSONObject jsonObject = GameUtil.createEvent("doPickImage", dataJson);

                GameUtil.callUnity(jsonObject.toJSONString());
            }

            @Override
            public void onFail() {
                JSONObject dataJson = new JSONObject();
                dataJson.put("code", "101");
                dataJson.put("obj", new JSONObject());
                dataJson.put("msg", "");

                JSONObject jsonObject = GameUtil.createEvent("doPickImage", dataJson);

                GameUtil.callUnity(jsonObject.toJSONString());
            }
        });
    }
}
