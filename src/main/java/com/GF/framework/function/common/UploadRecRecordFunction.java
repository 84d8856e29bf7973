/*
 * Uploads a recorded file to a given URL through YCSDK and relays the SDK's upload result to Unity
 * as a doRec event. The payload supplies uploadUrl and nativePath, and the callback wraps the
 * SDK's code, handle and vid in obj.
 */
package com.GF.framework.function.common;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRec;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRecCallback;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;

public class UploadRecRecordFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String uploadUrl = JsonModel.getString("uploadUrl");
        String nativePath = JsonModel.getString("nativePath");
        IYCSDKRec yCsdkRec = YCSDK.getInstance();
        yCsdkRec.uploadRecRecord(uploadUrl, nativePath, new IYCSDKRecCallback() {
            @Override
            public void uploadCallback(int code, String handle, String vid) {
                JSONObject dataJson = new JSONObject();
                JSONObject objJson = new JSONObject();
                objJson.put("code", code);
                objJson.put("handle", handle);
                objJson.put("vid", vid);
                // The outer code is 100 whenever this callback runs, and the SDK's own int result
                // sits only inside obj, e.g. uploadCallback(0, h1, v1) sends code 100 with obj
                // {code:0, handle:h1, vid:v1}.
                dataJson.put("code", "100");
                dataJson.put("obj", objJson);
                dataJson.put("msg", "");
                JSONObject jsonObject = GameUtil.createEvent("doRec", dataJson);
                GameUtil.callUnity(jsonObject.toString());
            }
        });
    }
}
