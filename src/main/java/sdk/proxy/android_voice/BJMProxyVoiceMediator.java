/*
 * Records, plays, uploads, downloads and transcribes AMR voice clips for the plugin host, and
 * reports each outcome to a callback supplied by the caller with code 100 for success or 101 for
 * error. init must run first, because it builds the base directory in localPath and configures the
 * shared ServerInteraction client that translate, upload and download call. voiceRecordStart
 * stores the callback and the chosen file path in fields that voiceRecordStop later reads, so a
 * stop reports on the most recent start. The permission flag set during start decides whether stop
 * reports success or error. Downloads land in a download folder under localPath, and recordings
 * made without a path land in a record folder.
 */
package sdk.proxy.android_voice;

import android.Manifest;
import android.os.Environment;
import android.os.Handler;

import com.dratetor.ServerInteraction.CallbackResult;
import com.dratetor.ServerInteraction.DownloadResult;
import com.dratetor.ServerInteraction.FileType;
import com.dratetor.ServerInteraction.ResultCallback;
import com.dratetor.ServerInteraction.ServerInteraction;
import com.dratetor.ServerInteraction.TranslateResult;
import com.dratetor.ServerInteraction.UploadResult;

import io.dratetor.amr.AudioDecoder;
import io.dratetor.amr.AudioEncoder;
import io.dratetor.amr.AudioListener;

import java.io.File;

import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.Util;

/**
 * 语音功能调用的地方
 */

public class BJMProxyVoiceMediator extends RTPlugin implements IRTVoicePort {

    /**
     * Server client assigned in init; translate, upload and download dereference it, so they must
     * not be called before init.
     */
    private ServerInteraction api = null;
    /**
     * Base directory built by initLocalPath; voiceDownload replaces it whenever it gets a
     * non-blank path, which also moves where later default recordings are written.
     */
    private String localPath = "";
    private String fileName = "";
    /**
     * Path of the current recording, set only when the permission request succeeds;
     * voiceRecordStop reports it and voiceUpload logs it.
     */
    private String nativePath = "";
    /**
     * Callback from the latest voiceRecordStart; it stays null until the first start, which is why
     * voiceRecordStop checks it before use.
     */
    private IVoiceRecordCallBack listener = null;
    /**
     * Codes handed to every callback in this class: SUCCESS or ERROR.
     */
    private final int SUCCESS = 100;
    private final int ERROR = 101;
    private final int UNKNOW = 102;
    private String prefix = "http:";
    /**
     * Starts true; requestError clears it so the next voiceRecordStop reports ERROR without
     * touching the encoder.
     */
    private boolean voicePermission = true;

    /**
     * 录音监听，录音时间过长系统自动停止
     */
    private AudioListener audioListener = new AudioListener() { // 录音监听；
        @Override
        public void end() {
            LogProxy.i("Voice", "recording time is long, the system automatically stops");
        }
    };

    /**
     * 语音转文字
     *
     * @param key               文件路径
     * @param translateListener
     */
    @Override
    public void voiceTranslate(final String key, final IVoiceTranslateCallBack translateListener) {
        // The request is sent one second later through a Handler made on the calling thread, which
        // therefore needs a Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                api.translate(key, new ResultCallback() {
                    @Override
                    public void onResponse(CallbackResult result) {
                        LogProxy.i("Voice", "voice result code : " + result.code);
                        TranslateResult translateResult = (TranslateResult) result;
                        LogProxy.i("Voice", "voice result msg : " + result.msg);
                        // Success is decided by msg equal to "0": the transcribed text goes to the
                        // callback on success, the message text otherwise.
                        if (result.msg.equals("0")) {
                            translateListener.voiceTanslateCallback(SUCCESS, translateResult.result, key);
                        } else {
                            translateListener.voiceTanslateCallback(ERROR, translateResult.msg, key);
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();

                        // Exceptions become ERROR with empty text and the original key, so the
                        // caller can match the reply to its request.
                        translateListener.voiceTanslateCallback(ERROR, "", key);
                    }
                });
            }
        }, 1000);
    }

    /**
     * 录音开始
     *
     * @param path     文件路径
     * @param listener 返回语音数据类
     */
    @Override
    public void voiceRecordStart(final String path, final IVoiceRecordCallBack listener) {
        // Stored before the permission check so that voiceRecordStop can still report to this
        // callback when permission is denied.
        this.listener = listener;
        LogProxy.i("Voice", "voice path : " + path);
        Util.checkPermission(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IRequestPermissionCallback() {
            @Override
            public void requestSuccess(String permission) {
                try {
                    voicePermission = true;
                    LogProxy.i("Voice", "record start");
                    AudioEncoder.getInstance().setListener(audioListener);
                    // A null or blank path falls back to a generated file under localPath/record.
                    if (path != null && path.trim().length() > 0) {
                        nativePath = path;
                    } else {
                        nativePath = getLocalFileName();
                    }
                    LogProxy.i("Voice", " nativePath : " + nativePath);
                    // If start throws, the catch below reports ERROR at once and nativePath keeps
                    // the new value.
                    AudioEncoder.getInstance().start(nativePath);// 开始录音
                } catch (Exception e) {
                    LogProxy.i("Voice", "record was error");
                    e.printStackTrace();
                    listener.voiceRecordCallback(ERROR, "", 0, "");
                }
            }

            @Override
            public void requestError(String permission) {
                LogProxy.i("Voice", "error msg : " + permission);
                // Clearing the flag makes the following voiceRecordStop skip the encoder and
                // report ERROR.
                voicePermission = false;
                listener.voiceRecordCallback(ERROR, "", 0, "");
            }

        });
    }

    /**
     * 录音结束
     */
    @Override
    public void voiceRecordStop() {
        try {
            if (voicePermission) {
                // The value returned by stop is passed on unchanged as the callback's third
                // argument.
                int times = AudioEncoder.getInstance().stop();// 结束录音
                LogProxy.i("Voice", "record stop path : " + nativePath);
                if (listener != null) {
                    listener.voiceRecordCallback(SUCCESS, nativePath, times, "");
                }
            } else {
                if (listener != null) {
                    listener.voiceRecordCallback(ERROR, "", 0, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                // Unlike the denied-permission branch, this error report still carries the
                // recording path.
                listener.voiceRecordCallback(ERROR, nativePath, 0, "");
            }
        }
    }

    /**
     * 语音文件上传
     *
     * @param uploadUrl
     * @param uploadCallback
     */
    @Override
    public void voiceUpload(final String uploadUrl, final IVoiceRecordUploadCallBack uploadCallback) {

        if (uploadUrl.isEmpty()) {
            uploadCallback.voiceRecordUploadCallback(ERROR, "", uploadUrl, "", "上传文件路劲有误");
        } else {
            LogProxy.i("Voice", "upload path : " + nativePath);
            // Server folder is channel code then uid, e.g. channel "ch01" and uid "42" give
            // "ch01/42".
            String serverPath = rtGlobal.getProjectInfo().getChannelCode() + "/" + rtGlobal.getGameInfo().getUid();// 上传到服务器路径
            LogProxy.i("Voice", "uploadUrl : " + uploadUrl + " serverPath : " + serverPath);
            // Takes the text after the last slash: "/sdcard/ch01/record/a.amr" gives "a.amr"; with
            // no slash, lastIndexOf returns -1 and the whole string is used.
            String upLoadfileName = uploadUrl.substring(uploadUrl.lastIndexOf("/") + 1, uploadUrl.length());// 上传的文件名
            LogProxy.i("Voice", "upload file name : " + upLoadfileName);
            api.upload(FileType.amrVoice, serverPath, upLoadfileName, uploadUrl, 16000, new ResultCallback() {
                @Override
                public void onResponse(CallbackResult result) {
                    LogProxy.i("Voice", "voice upload");

                    UploadResult uploadResult = (UploadResult) result;
                    if (uploadResult.code == 0) {
                        LogProxy.i("Voice", "voice upload success key : " + uploadResult.key);
                        String downurl = uploadResult.downHost[0] + uploadResult.key;// 下载地址
                        // The path reported is the uploaded file, uploadUrl.
                        uploadCallback.voiceRecordUploadCallback(SUCCESS, downurl, uploadUrl, uploadResult.key, uploadResult.msg);
                    } else {
                        LogProxy.i("Voice", "voice upload error");
                        uploadCallback.voiceRecordUploadCallback(ERROR, "", uploadUrl, uploadResult.key, uploadResult.msg);
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();

                    uploadCallback.voiceRecordUploadCallback(ERROR, "", uploadUrl, "", "");
                }
            });
        }
    }

    /**
     * 语音下载
     *
     * @param path
     * @param downloadUrl
     * @param downloadListener
     */
    @Override
    public void voiceDownload(String path, String downloadUrl, final IVoiceRecordDownloadCallBack downloadListener) {
        // The local file name is the URL's last segment, e.g. "//h/x/b.amr" is saved as "b.amr".
        final String downloadNativefilePath = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);// 本地路径
        LogProxy.i("Voice", "downloadUrl : " + downloadUrl);
        LogProxy.i("Voice", "download save path : " + path);

        // A non-blank path replaces localPath for this and all later calls.
        if (path != null && path.trim().length() > 0) {
            localPath = path;
        }
        // mkdir creates only the last level, so localPath itself must already exist.
        File dfile = new File(localPath + "/download");
        if (!dfile.exists()) {
            dfile.mkdir();
        }
        api.download(prefix + downloadUrl, localPath + "/download/" + downloadNativefilePath, new ResultCallback() {
            @Override
            public void onResponse(CallbackResult result) {
                String downLocalPath = ((DownloadResult) result).localFilePath;
                LogProxy.i("Voice", "record download");
                // Only code 0 is reported as SUCCESS, with the path taken from the result.
                if (result.code == 0) {
                    downloadListener.voiceRecordDownloadCallback(SUCCESS, downLocalPath, result.msg);
                } else {
                    downloadListener.voiceRecordDownloadCallback(ERROR, "", result.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // On an exception the third argument carries localPath instead of a server
                // message.
                downloadListener.voiceRecordDownloadCallback(ERROR, "", localPath);
            }
        });
    }

    /**
     * 播放语音文件
     *
     * @param path         音频文件的路径
     * @param playCallBack
     */
    @Override
    public void voicePlay(final String path, final IVoicePlayCallBack playCallBack) {
        try {
            LogProxy.i("Voice", "voice play path : " + path);
            // Nothing is reported when playback starts; SUCCESS arrives through the end listener
            // set next, and a failing start reports ERROR from the catch.
            AudioDecoder.getInstance().start(path);// 播放路径
            AudioDecoder.getInstance().setListener(new AudioListener() {
                @Override
                public void end() {
                    LogProxy.i("Voice", "voice play end");
                    playCallBack.voicePlayEndCallback(SUCCESS, path, "");
                }
            });
        } catch (Exception e) {
            // Errors are logged and reported to playCallBack as ERROR.
            e.printStackTrace();
            playCallBack.voicePlayEndCallback(ERROR, path, "");
        }

    }

    /**
     * 关闭播放
     */
    @Override
    public void voicePlayStop() {
        try {
            LogProxy.i("Voice", "play stop");
            // Stop failures are only logged; no callback exists for stopping.
            AudioDecoder.getInstance().stop();// 停止播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     *
     * @param params
     */
    @Override
    public void init(final Params params) {
        // The directory is prepared before the client is configured, and both happen before the
        // host is told init finished.
        initLocalPath();
        api = ServerInteraction.getInstance();

        LogProxy.i("Voice", "params : p1=" + params.getString("p1") + " p3=" + params.getString("p3"));

        // p1 becomes the host after "//", p3 equal to "1" turns on HTTPS and any other value turns
        // it off, p2 is the encryption key.
        api.serverDomain = "//" + params.getString("p1");// urlHost
        api.useHttps = params.getString("p3").equals("1");// ishttps 1/0
        api.encryptKey = params.getString("p2");
        api.gid = rtGlobal.getProjectInfo().getAppId();// youxiid
        // Init is reported to the host as successful without checking the server settings.
        rtManageEvent.initFinish(this, params, true);
    }

    /**
     * 获取文件本地存储路径
     */
    private void initLocalPath() {
        // External storage root; if the path comes back empty, the relative name
        // DIRECTORY_DOWNLOADS is used instead.
        localPath = android.os.Environment.getExternalStorageDirectory().getPath();// 路径
        if (localPath.isEmpty()) {
            localPath = Environment.DIRECTORY_DOWNLOADS;
        }
        // Creates the channel-code subfolder and then points localPath at it, e.g.
        // "/storage/emulated/0" becomes "/storage/emulated/0/ch01".
        File file = new File(localPath + "/" + rtGlobal.getProjectInfo().getChannelCode());
        if (!file.exists()) {
            file.mkdir();
        }
        localPath = localPath + "/" + rtGlobal.getProjectInfo().getChannelCode();
        LogProxy.i("Voice", "voice path is:" + localPath);
    }

    /**
     * 录音文件的本地路径
     *
     * @return
     */
    private String getLocalFileName() {
        // The name is uid followed by the current millis, e.g. uid "42" at 1234 ms gives
        // "421234.amr"; it is also kept in fileName.
        fileName = rtGlobal.getGameInfo().getUid() + System.currentTimeMillis() + ".amr";

        File _file = new File(localPath + "/record");
        if (!_file.exists()) {
            _file.mkdir();
        }
        return localPath + "/" + "record" + "/" + fileName;
    }
}
