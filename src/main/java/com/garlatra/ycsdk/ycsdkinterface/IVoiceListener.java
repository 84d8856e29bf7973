/*
 * Callbacks for voice features: translation, recording, upload, download and playback. Each
 * reports an int code and a message string; translation has two overloads, one adding a key.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IVoiceListener {
    /**翻译回调*/
    public void voiceTanslateCallback(int code, String text, String errmsg);
    /**翻译回调*/
    public void voiceTanslateCallback(int code, String key, String text, String errmsg);
    /**录音回调*/
    public void voiceRecordCallback(int code, String localpath, int times, String errmsg);
    /**上传回调*/
    public void voiceRecordUploadCallback(int code, String downUrl, String localpath, String key, String errmsg);
    /**下载回调*/
    public void voiceRecordDownloadCallback(int code, String localpath, String errmsg);
    /**播放回调*/
    public void voicePlayCallback(int code, String path, String msg);
}
