/*
 * Forwards results from the voice SDK to the Unity side as JSON events. The one static
 * voiceListener implements IVoiceListener, and every callback builds the same envelope: a code
 * string, an obj holding that callback's own fields, and an empty msg. The envelope is wrapped by
 * GameUtil.createEvent under an event name for the operation (translate, record, upload, download
 * or play), and the serialized string is passed to GameUtil.callUnity. The listener has no fields,
 * so each call depends only on its arguments.
 */
package com.GF.framework.util;

import com.alibaba.fastjson.JSONObject;

import com.garlatra.ycsdk.ycsdkinterface.IVoiceListener;

import sdk.roundtable.util.GameUtil;

public class VoiceUtil {

    /**
     * Public and static so other code can register this one instance; each callback method is
     * self-contained and repeats the same envelope-building steps.
     */
    public static IVoiceListener voiceListener = new IVoiceListener() {
        //语音翻译回调
        @Override
        public void voiceTanslateCallback(int code, String key,String text,String errmsg) {
            JSONObject dataJson = new JSONObject();
            // Collapses the SDK result into two values: exactly 100 becomes "100", and anything
            // else (for example 0, 101 or -1) becomes "101". Unity sees only success or failure,
            // and the original failure code is not passed on.
            if(code == 100){
                dataJson.put("code","100");
            }
            else {
                dataJson.put("code","101");
            }
            JSONObject objJson = new JSONObject();
            objJson.put("result",text);
            objJson.put("key",key);
            objJson.put("errmsg",errmsg);
            dataJson.put("obj",objJson);
            dataJson.put("msg","");

            // The three-argument overload below uses the same event name, doVoiceTranslate, so the
            // receiver gets both payload shapes under one event and must cope with key being
            // absent.
            JSONObject jsonObject = GameUtil.createEvent("doVoiceTranslate",dataJson);
            GameUtil.callUnity(jsonObject.toString());
        }
        //语音翻译回调
        @Override
        public void voiceTanslateCallback(int code,String text,String errmsg) {
            JSONObject dataJson = new JSONObject();
            if(code == 100){
                dataJson.put("code","100");
            }
            else {
                dataJson.put("code","101");
            }
            JSONObject objJson = new JSONObject();
            objJson.put("result",text);
            objJson.put("errmsg",errmsg);
            dataJson.put("obj",objJson);
            dataJson.put("msg","");
            JSONObject jsonObject = GameUtil.createEvent("doVoiceTranslate",dataJson);
            GameUtil.callUnity(jsonObject.toString());
        }

        //语音录制回调
        @Override
        public void voiceRecordCallback(int code,String localpath,int times,String errmsg) {
            JSONObject dataJson = new JSONObject();
            if(code == 100){
                dataJson.put("code","100");
            }
            else {
                dataJson.put("code","101");
            }
            JSONObject objJson = new JSONObject();
            objJson.put("localPath",localpath);
            // times is stored as a JSON number, while code in every event is a string.
            objJson.put("times",times);
            objJson.put("errmsg",errmsg);
            dataJson.put("obj",objJson);
            dataJson.put("msg","");
            JSONObject jsonObject = GameUtil.createEvent("doVoiceRecord",dataJson);
            GameUtil.callUnity(jsonObject.toString());
        }

        //语音上传回调
        @Override
        public void voiceRecordUploadCallback(int code,String downUrl,String localpath,String key,String errmsg) {
            JSONObject dataJson = new JSONObject();
            if(code == 100){
                dataJson.put("code","100");
            }
            else {
                dataJson.put("code","101");
            }
            JSONObject objJson = new JSONObject();
            objJson.put("localPath",localpath);
            // The upload event carries the remote downUrl alongside the localpath and key, so the
            // receiver gets the local and remote locations in one message.
            objJson.put("downUrl",downUrl);
            objJson.put("key",key);
            objJson.put("errmsg",errmsg);
            dataJson.put("obj",objJson);
            dataJson.put("msg","");
            JSONObject jsonObject = GameUtil.createEvent("doVoiceRecordUpload",dataJson);
            GameUtil.callUnity(jsonObject.toString());
        }

        //语音下载回调
        @Override
        public void voiceRecordDownloadCallback(int code,String localpath,String errmsg) {
            JSONObject dataJson = new JSONObject();
            if(code == 100){
                dataJson.put("code","100");
            }
            else {
                dataJson.put("code","101");
            }
            JSONObject objJson = new JSONObject();
            objJson.put("localPath",localpath);
            objJson.put("errmsg",errmsg);
            dataJson.put("obj",objJson);
            dataJson.put("msg","");
            JSONObject jsonObject = GameUtil.createEvent("doVoiceRecordDownload",dataJson);
            GameUtil.callUnity(jsonObject.toString());
        }

        //语音播放回调
        @Override
        public void voicePlayCallback(int code,String path,String msg) {
            JSONObject dataJson = new JSONObject();
            if(code == 100){
                dataJson.put("code","100");
            }
            else {
                dataJson.put("code","101");
            }
            JSONObject objJson = new JSONObject();
            objJson.put("path",path);
            // Here the SDK message goes inside obj under msg, while the outer msg stays empty as
            // it does in the other events.
            objJson.put("msg",msg);
            dataJson.put("obj",objJson);
            dataJson.put("msg","");
            JSONObject jsonObject = GameUtil.createEvent("doVoicePlay",dataJson);
            GameUtil.callUnity(jsonObject.toString());
        }
    };
}
