/*
 * Every operation returns nothing and answers through its own nested callback interface, which
 * carries the result code and, where it applies, the local path, the remote URL, a key and an
 * error message.
 */
package sdk.roundtable.base.port.function;

/**
 * Voice messages: record, upload, download, play and speech-to-text. Codes in the callbacks are
 * 100 for success and 101 for failure.
 */
public interface IRTVoicePort {
    void voiceTranslate(String key, IVoiceTranslateCallBack translateListener);

    void voiceRecordStart(String path, IVoiceRecordCallBack listener);

    /**
     * Takes no callback of its own, so voiceRecordStart's callback is the only one the recording
     * path has.
     */
    void voiceRecordStop();

    void voiceUpload(String uploadUrl, IVoiceRecordUploadCallBack uploadCallback);

    void voiceDownload(String path, String downloadUrl, IVoiceRecordDownloadCallBack downloadListener);

    void voicePlay(String path, IVoicePlayCallBack playCallBack);

    /**
     * Like voiceRecordStop, this takes no callback and gives no result.
     */
    void voicePlayStop();

    interface IVoiceTranslateCallBack {
        void voiceTanslateCallback(int code, String text, String key);
    }

    interface IVoiceRecordCallBack {
        void voiceRecordCallback(int code, String localpath, int times, String errmsg);
    }

    interface IVoiceRecordUploadCallBack {
        void voiceRecordUploadCallback(int code, String downUrl, String localpath, String key, String errmsg);
    }

    interface IVoiceRecordDownloadCallBack {
        void voiceRecordDownloadCallback(int code, String localpath, String errmsg);
    }

    interface IVoicePlayCallBack {
        void voicePlayEndCallback(int code, String path, String errmsg);
    }
}
