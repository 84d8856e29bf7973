package sdk.protocol;

/**
 * Voice recording, translation, playback and transfer. Paths, URLs and keys are passed as plain
 * strings.
 */
public interface IVoiceProtocol {
    /*录音开始*/
    public void voiceRecordStart(String path);
    /*录音停止*/
    public void voiceRecordStop();
    /*翻译音频文件*/
    public void voiceTranslate(String key);
    /*播放语音文件*/
    public void voicePlay(String path);
    /*取消播放语音文件*/
    public void voicePlayStop();
    /*下载语音文件*/
    public void voiceDownload(String path,String downloadUrl);
    /*上传语音文件*/
    public void voiceUpload(String uploadUrl);
}
