/*
 * Passes the payload's path to YCUtil.scanMediaToPhoto, then always reports to Unity as a
 * doSaveRec event: code 100 if the call returned, and 101 if it or the payload reading threw.
 */
package com.GF.framework.function.common;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.util.YCUtil;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;

public class ScanMediaToPhotoFunction implements ICommand {

    /**
     * One JSONObject is kept per instance and reused across calls, and each call rewrites code,
     * obj and msg before sending.
     */
    JSONObject dataJson = new JSONObject();

    @Override
    public void exec(String data) {
        try {
            JsonModel.putJson(data);
            String path = JsonModel.getString("path");
            YCUtil.scanMediaToPhoto(path);
            dataJson.put("code", "100");
        } catch (Exception e) {
            e.printStackTrace();
            dataJson.put("code", "101");
        }
        dataJson.put("obj", new JSONObject());
        dataJson.put("msg", "");
        JSONObject jsonObject = GameUtil.createEvent("doSaveRec", dataJson);
        GameUtil.callUnity(jsonObject.toString());
    }
}
