/*
 * Opens the multi-image picker on the current activity with settings from the JSON payload, and
 * reports the outcome to Unity as a doMultiPickImage event. Success sends code 100 with the chosen
 * paths joined into one string, and failure sends code 101 with an empty obj. An exception thrown
 * before the picker opens is only printed, and no event is sent.
 */
package com.GF.framework.function.common;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IImagePickCallback;

import java.util.List;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;

public class DoMultiPickerPhotoFunction implements ICommand {
    @Override
    public void exec(String data) {
        try {
            JsonModel.putJson(data);
            String maxCount = JsonModel.getString("maxCount");
            // Quality is divided by 10 with integer division, so 85 becomes 8 and 5 becomes 0; a
            // missing or non-numeric value throws NumberFormatException, which the catch below
            // prints, and the picker is not opened.
            String quality = String.valueOf(Integer.parseInt(JsonModel.getString("quality")) / 10);
            String value = JsonModel.getString("value");
            YCUtil.openMultiPicker(RTGlobal.INSTANCE.getActivity(), maxCount, quality, value, new IImagePickCallback() {
                @Override
                public void onSuccss(List<String> listImages) {
                    JSONObject dataJson = new JSONObject();
                    JSONObject objJson = new JSONObject();

                    StringBuilder builder = new StringBuilder();
                    // Each path is followed by a bar, including the last, so [a.jpg, b.jpg] gives
                    // a.jpg|b.jpg| and an empty list gives an empty string.
                    for (String path : listImages) {
                        builder.append(path);
                        builder.append("|");
                    }
                    objJson.put("path", builder.toString());
                    dataJson.put("code", "100");
                    dataJson.put("obj", objJson);
                    dataJson.put("msg", "");
                    JSONObject jsonObject = GameUtil.createEvent("doMultiPickImage", dataJson);
                    GameUtil.callUnity(jsonObject.toString());
                }

                @Override
                public void onFail() {
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("code", "101");
                    dataJson.put("obj", new JSONObject());
                    dataJson.put("msg", "");
                    JSONObject jsonObject = GameUtil.createEvent("doMultiPickImage", dataJson);
                    GameUtil.callUnity(jsonObject.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
