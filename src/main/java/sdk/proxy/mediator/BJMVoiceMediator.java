/*
 * Bridges a game engine to voice chat: it records AMR audio to local files, uploads and downloads
 * them through ServerInteraction, asks the server to transcribe them, and plays them back,
 * reporting outcomes as JSON events passed to GameProxyUtil.callUnity. The u3dDo* methods unpack
 * Params keys and forward to the voice methods. init must run first, since it fills the shared api
 * client and the localPath base directory that later calls read. voiceRecordStart stores
 * nativePath, which voiceRecordStop then reports, so a stop only has a path to report after a
 * start. Each event carries code "100" for success or "101" for failure, an obj payload and an
 * empty msg.
 */
package sdk.proxy.mediator;

import android.os.Environment;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.ServerInteraction.CallbackResult;
import com.dratetor.ServerInteraction.DownloadResult;
import com.dratetor.ServerInteraction.FileType;
import com.dratetor.ServerInteraction.ResultCallback;
import com.dratetor.ServerInteraction.ServerInteraction;
import com.dratetor.ServerInteraction.TranslateResult;
import com.dratetor.ServerInteraction.UploadResult;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;

import gf.roundtable.util.FTMediator;

import io.dratetor.amr.AudioDecoder;
import io.dratetor.amr.AudioEncoder;
import io.dratetor.amr.AudioListener;

import java.io.File;

import sdk.protocol.IPermissionProtocol;
import sdk.protocol.IVoiceProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.listener.PermissionListener;
import sdk.protocol.model.Params;

/**
 * BJM语音中介者
 *
 */
public class BJMVoiceMediator extends RTPlugin implements IVoiceProtocol {

    /**
     * Shared server client, null until init; a translate, upload or download made before init
     * throws inside its method's catch, where the error is only printed and no event is sent.
     */
    private ServerInteraction api = null;
    /**
     * Base directory for recordings and downloads: initLocalPath sets it to
     * <storage>/<channelCode>, and any non-empty path passed to voiceDownload replaces it for
     * good, which also moves where later generated recordings go.
     */
    private String localPath = "";
    private String fileName = "";
    /**
     * File of the most recent recording start; voiceRecordStop reports it as localPath.
     */
    private String nativePath = "";
    private String prefix = "http:";

    /**
     * The server domain is stored as "//" followed by p1, p2 becomes the encryption key and the
     * app id from projectInfo becomes the game id.
     */
    public void init(Params params) {

        initLocalPath();

        api = ServerInteraction.getInstance();

        LogUtil.i("voice params : " + params.toString());

        api.serverDomain = "//" + params.getString("p1");
        // useHttps is true only when p3 equals "1" exactly.
        api.useHttps = params.getString("p3").equals("1") ? true : false;
        api.encryptKey = params.getString("p2");
        api.gid = projectInfo().getAppId();
    }

    //语音转文字
    public void voiceTranslate(final String key) {

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the translate request starts 1000 ms later and its outcome arrives as a
        // doVoiceTranslate event that echoes the key.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    api.translate(key, new ResultCallback() {
                        public void onResponse(CallbackResult result) {
                            LogUtil.i("voice result code : " + result.code + " msg : " + result.msg);
                            JSONObject dataJson = new JSONObject();
                            if (result.msg.equalsIgnoreCase("0")) {
                                dataJson.put("code", "100");
                            } else {
                                dataJson.put("code", "101");
                            }
                            JSONObject objJson = new JSONObject();
                            objJson.put("result", ((TranslateResult) result).result);
                            objJson.put("key", key);
                            objJson.put("errmsg", ((TranslateResult) result).msg);
                            dataJson.put("obj", objJson);
                            dataJson.put("msg", "");
                            JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceTranslate", dataJson);
                            GameProxyUtil.callUnity(jsonObject.toString());
                        }

                        // A failed request reports 101 with empty result and errmsg, still echoing
                        // key so the receiver can match the reply to its request.
                        public void onError(Exception error) {
                            error.printStackTrace();
                            JSONObject dataJson = new JSONObject();
                            dataJson.put("code", "101");
                            JSONObject objJson = new JSONObject();
                            objJson.put("result", "");
                            objJson.put("key", key);
                            objJson.put("errmsg", "");
                            dataJson.put("obj", objJson);
                            dataJson.put("msg", "");
                            JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceTranslate", dataJson);
                            GameProxyUtil.callUnity(jsonObject.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    //开始录制语音
    public void voiceRecordStart(final String path) {

        try {
            LogUtil.i("voice path : " + path);

            // When navigation returns null, recording starts directly with no permission check;
            // otherwise it starts only after RECORD_AUDIO and external-storage write permission
            // are granted.
            IPermissionProtocol permissionPlugin = FTMediator.getInstance().navigation(IPermissionProtocol.class);

            if (permissionPlugin != null) {

                permissionPlugin.checkPermission(new String[]{
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE

                }, new PermissionListener() {
                    @Override
                    public void requestSuccess(String s) {
                        try {
                            // A successful start sends no event; a doVoiceRecord with code 100
                            // comes only from voiceRecordStop.
                            AudioEncoder.getInstance().setListener(audioListener);

                            // A null, empty or blank path makes getLocalFileName generate a file
                            // under localPath/record.
                            if (path != null && path.trim().length() > 0) {
                                nativePath = path;
                            } else {
                                nativePath = getLocalFileName();
                            }

                            LogUtil.i(" nativePath : " + nativePath);

                            AudioEncoder.getInstance().start(nativePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            JSONObject dataJson = new JSONObject();
                            dataJson.put("code", "101");
                            dataJson.put("obj", new JSONObject());
                            dataJson.put("msg", "");
                            JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecord", dataJson);
                            GameProxyUtil.callUnity(jsonObject.toString());
                        }
                    }

                    @Override
                    public void requestError(String s) {
                        // Denied permission reports doVoiceRecord 101 with an empty obj and no
                        // recording is started.
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("code", "101");
                        dataJson.put("obj", new JSONObject());
                        dataJson.put("msg", "");
                        JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecord", dataJson);
                        GameProxyUtil.callUnity(jsonObject.toString());
                    }
                });


            } else {

                // Same start sequence as the granted branch above, used when no permission plugin
                // is registered.
                try {
                    AudioEncoder.getInstance().setListener(audioListener);

                    if (path != null && path.trim().length() > 0) {
                        nativePath = path;
                    } else {
                        nativePath = getLocalFileName();
                    }

                    LogUtil.i(" nativePath : " + nativePath);

                    AudioEncoder.getInstance().start(nativePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("code", "101");
                    dataJson.put("obj", new JSONObject());
                    dataJson.put("msg", "");
                    JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecord", dataJson);
                    GameProxyUtil.callUnity(jsonObject.toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //语音录制完成
    public void voiceRecordStop() {
        try {
            // The int returned by stop() is sent as times, together with nativePath from the last
            // start; if stop throws, a 101 with an empty obj is sent instead.
            int times = AudioEncoder.getInstance().stop();
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "100");
            JSONObject objJson = new JSONObject();
            objJson.put("localPath", nativePath);
            objJson.put("times", times);
            objJson.put("errmsg", "");
            dataJson.put("obj", objJson);
            dataJson.put("msg", "");
            JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecord", dataJson);
            GameProxyUtil.callUnity(jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "101");
            dataJson.put("obj", new JSONObject());
            dataJson.put("msg", "");
            JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecord", dataJson);
            GameProxyUtil.callUnity(jsonObject.toString());
        }
    }

    //语音上传
    public void voiceUpload(final String uploadUrl) {
        try {

            // An empty string reports 101 at once with an error message; a null one throws here
            // and ends in the outer catch with no event sent.
            if (uploadUrl.isEmpty()) {
                JSONObject dataJson = new JSONObject();
                dataJson.put("code", "101");
                JSONObject objJson = new JSONObject();
                objJson.put("localPath", "");
                objJson.put("downUrl", uploadUrl);
                objJson.put("key", "");
                objJson.put("errmsg", "上传文件路劲有误");
                dataJson.put("obj", objJson);
                dataJson.put("msg", "");
                JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecordUpload", dataJson);
                GameProxyUtil.callUnity(jsonObject.toString());
            } else {
                LogUtil.i("voice upload path : " + nativePath);

                // Uploads are grouped on the server under <channelCode>/<uid>.
                String serverPath = projectInfo().getChannelCode() + "/" + gameInfo().getUid();
                LogUtil.i("voice uploadUrl : " + uploadUrl + " serverPath : " + serverPath);

                // The name sent to the server is the text after the last "/", e.g.
                // "/sdcard/ch/record/u1.amr" gives "u1.amr"; with no "/" lastIndexOf returns -1
                // and the whole string is used.
                String upLoadfileName = uploadUrl.substring(uploadUrl.lastIndexOf("/") + 1, uploadUrl.length());
                LogUtil.i("voice upload file name : " + upLoadfileName);

                api.upload(FileType.amrVoice, serverPath, upLoadfileName, uploadUrl, 16000, new ResultCallback() {
                    public void onResponse(CallbackResult result) {
                        LogUtil.i("voice upload");
                        UploadResult uploadResult = ((UploadResult) result);

                        // code 0 is success; downUrl is the first entry of downHost joined
                        // directly to the returned key, with no separator added.
                        if (uploadResult.code == 0) {
                            LogUtil.i("voice upload success key : " + uploadResult.key);

                            String downurl = uploadResult.downHost[0] + uploadResult.key;
                            JSONObject dataJson = new JSONObject();
                            dataJson.put("code", "100");
                            JSONObject objJson = new JSONObject();
                            objJson.put("localPath", uploadUrl);
                            objJson.put("downUrl", downurl);
                            objJson.put("key", ((UploadResult) result).key);
                            objJson.put("errmsg", ((UploadResult) result).msg);
                            dataJson.put("obj", objJson);
                            dataJson.put("msg", "");
                            JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecordUpload", dataJson);
                            GameProxyUtil.callUnity(jsonObject.toString());

                        } else {
                            JSONObject dataJson = new JSONObject();
                            dataJson.put("code", "101");
                            JSONObject objJson = new JSONObject();
                            objJson.put("localPath", uploadUrl);
                            objJson.put("downUrl", "");
                            objJson.put("key", ((UploadResult) result).key);
                            objJson.put("errmsg", ((UploadResult) result).msg);
                            dataJson.put("obj", objJson);
                            dataJson.put("msg", "");
                            JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecordUpload", dataJson);
                            GameProxyUtil.callUnity(jsonObject.toString());
                        }
                    }

                    // Transport failures report 101 with empty downUrl, key and errmsg, echoing
                    // uploadUrl as localPath.
                    public void onError(Exception error) {
                        error.printStackTrace();
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("code", "101");
                        JSONObject objJson = new JSONObject();
                        objJson.put("localPath", uploadUrl);
                        objJson.put("downUrl", "");
                        objJson.put("key", "");
                        objJson.put("errmsg", "");
                        dataJson.put("obj", objJson);
                        dataJson.put("msg", "");
                        JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecordUpload", dataJson);
                        GameProxyUtil.callUnity(jsonObject.toString());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //语音下载
    public void voiceDownload(String path, String downloadUrl) {
        try {
            // The saved file keeps the last segment of downloadUrl as its name, e.g.
            // "//host/v/a.amr" is saved as localPath/download/a.amr.
            String downloadNativefilePath = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            LogUtil.i("voice downloadUrl : " + downloadUrl + " save path : " + path);

            // A non-empty path overwrites the localPath field, so it also becomes the base for
            // later downloads and for generated recording names.
            if (path != null && path.trim().length() > 0) {
                localPath = path;
            }

            // File.mkdir creates only the last directory level, so localPath itself must already
            // exist for the download folder to be created.
            File dfile = new File(localPath + "/download");

            if (!dfile.exists()) {
                dfile.mkdir();
            }

            api.download(prefix + downloadUrl, localPath + "/download/" + downloadNativefilePath, new ResultCallback() {
                // A response with code 0 is reported as "100", any other as "101", with result.msg as errmsg.
                public void onResponse(CallbackResult result) {
                    String downLocalPath = ((DownloadResult) result).localFilePath;
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("code", ((DownloadResult) result).code == 0 ? "100" : "101");
                    JSONObject objJson = new JSONObject();
                    objJson.put("localPath", downLocalPath);
                    objJson.put("errmsg", result.msg);
                    dataJson.put("obj", objJson);
                    dataJson.put("msg", "");
                    JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecordDownload", dataJson);
                    GameProxyUtil.callUnity(jsonObject.toString());
                }

                public void onError(Exception error) {
                    error.printStackTrace();
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("code", "101");
                    JSONObject objJson = new JSONObject();
                    // On failure the reported localPath is the base directory, not the target file
                    // path.
                    objJson.put("localPath", localPath);
                    objJson.put("errmsg", "");
                    dataJson.put("obj", objJson);
                    dataJson.put("msg", "");
                    JSONObject jsonObject = GameProxyUtil.createEvent("doVoiceRecordDownload", dataJson);
                    GameProxyUtil.callUnity(jsonObject.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //语音播放
    public void voicePlay(final String path) {

        // Plays the AMR file at path and sends doVoicePlay "100" when playback ends. A start
        // failure sends "101".
        try {
            LogUtil.i("voice play path : " + path);

            AudioDecoder.getInstance().start(path);

            AudioDecoder.getInstance().setListener(new AudioListener() {
                public void end() {
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("code", "100");
                    JSONObject objJson = new JSONObject();
                    objJson.put("path", path);
                    objJson.put("msg", "");
                    dataJson.put("obj", objJson);
                    dataJson.put("msg", "");
                    JSONObject jsonObject = GameProxyUtil.createEvent("doVoicePlay", dataJson);
                    GameProxyUtil.callUnity(jsonObject.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "101");
            JSONObject objJson = new JSONObject();
            objJson.put("path", path);
            objJson.put("msg", "");
            dataJson.put("obj", objJson);
            dataJson.put("msg", "");
            JSONObject jsonObject = GameProxyUtil.createEvent("doVoicePlay", dataJson);
            GameProxyUtil.callUnity(jsonObject.toString());
        }
    }

    //语音播放停止
    public void voicePlayStop() {
        try {
            // Sends no event itself; only the decoder is told to stop.
            LogUtil.i("Voice", "play stop");
            AudioDecoder.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These entry points read the Params values "key", "path", "uploadUrl" and "downloadUrl" and
     * forward them unchanged to the matching voice method.
     */
    public void u3dDoVoiceTranslate(final Params params){
        voiceTranslate(params.getString("key"));
    }


    public void u3dDoVoiceRecordStart(final Params params){
        voiceRecordStart(params.getString("path"));
    }

    public void u3dDoVoiceRecordStop(){
        voiceRecordStop();
    }


    public void u3dDoVoiceUpload(final Params params){
        voiceUpload(params.getString("uploadUrl"));
    }

    public void u3dDoVoiceDownload(final Params params){
        voiceDownload(params.getString("path"),params.getString("downloadUrl"));
    }

    public void u3dDoVoicePlay(final Params params){
        voicePlay(params.getString("path"));
    }

    public void u3dDoVoicePlayStop(){
        voicePlayStop();
    }



    /**
     * Installed on the encoder at every record start; it only logs, so an end raised by the
     * encoder itself produces no event and the recording is reported only when voiceRecordStop is
     * called.
     */
    private AudioListener audioListener = new AudioListener() {
        public void end() {
            LogUtil.i("voice recording time is long, the system automatically stops");
        }
    };

    //创建文件夹
    private void initLocalPath() {

        // If the external storage path is empty, the fallback is the bare directory name
        // Environment.DIRECTORY_DOWNLOADS rather than an absolute path.
        localPath = Environment.getExternalStorageDirectory().getPath();

        if (localPath.isEmpty()) {
            localPath = Environment.DIRECTORY_DOWNLOADS;
        }

        // Creates <base>/<channelCode>, one level only, and makes it the new localPath, e.g.
        // "/storage/emulated/0" with channel "c1" gives "/storage/emulated/0/c1".
        File file = new File(localPath + "/" + projectInfo().getChannelCode());
        if (!file.exists()) {
            file.mkdir();
        }
        localPath = localPath + "/" + projectInfo().getChannelCode();
        LogUtil.i("voice path is:" + localPath);
    }

    // 获取文件名称
    private String getLocalFileName() {
        // The name is the uid followed directly by the millisecond clock, e.g. uid "42" at
        // 1700000000000 gives "421700000000000.amr", placed in localPath/record, which is created
        // on demand; two names made in the same millisecond for the same uid are identical.
        fileName = gameInfo().getUid() + System.currentTimeMillis() + ".amr";

        File _file = new File(localPath + "/record");

        if (!_file.exists()) {
            _file.mkdir();
        }

        return localPath + "/record/" + fileName;
    }

}
