package com.garlatra.ycsdk.ycsdkinterface;

/**
 * Every callback starts with code and msg. The two translate overloads differ only in their text
 * results.
 */
public interface IVoiceListener {
    /**翻译回调*/
    public void voiceTanslateCallback(int code, String msg, String text);
    /**翻译回调*/
    public void voiceTanslateCallback(int code, String msg, String chinaese,String english);
    /**录音回调*/
    public void voiceRecordCallback(int code, String msg, int time,String text);
    /**上传回调*/
    public void voiceRecordUploadCallback(int code, String msg, String fileID, String filePath,String text);
    /**下载回调*/
    public void voiceRecordDownloadCallback(int code, String msg, String filePath);
    /**播放回调*/
    public void voicePlayCallback(int code, String msg, String filepath);
}
