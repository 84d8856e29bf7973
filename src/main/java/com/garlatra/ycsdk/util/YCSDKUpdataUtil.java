/*
 * Shows an update prompt driven by server parameters. When the user accepts, it either downloads
 * an APK through YCSDKDownAPK or opens the update URL through a chooser. startUpdate reads
 * isForceUpdate and forceUpdateUrl from the map, records in YCSDKUserInfo whether an update is
 * offered, and builds an AlertDialog whose buttons depend on the mode. The Activity passed in is
 * kept in a static field that the button handlers, goWeb and downApk use later, so startUpdate
 * must run before any of them.
 */
package com.garlatra.ycsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;

import java.util.Map;

public class YCSDKUpdataUtil {
    private static final String TAG = YCSDKUpdataUtil.class.getSimpleName();
    /**
     * Reassigned on every startUpdate call. It keeps a reference to the most recent Activity
     * passed in.
     */
    private static Activity activity = null;
    private static YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    //是否强制更新
    private static final String IS_FORCEUPDATE = "isForceUpdate";
    //上一次的服务更新状态信息
    private static final String PER_STATUS = "pre_status";
    /** 不更新 */
    private static final String FORCEUPDATE_NONE = "0";
    /** apk下载强制更新 */
    private static final String FORCEUPDATE_DOWN_APK = "1";
    /** apk下载非强制更新 */
    private static final String FORCEUPDATE_APK = "2";
    /** 网页跳转强制更新 */
    private static final String FORCEUPDATE_DOWN_WEB = "3";
    /** 网页跳转非强制更新 */
    private static final String FORCEUPDATE_WEB = "4";

    public static void startUpdate(Activity activity, Map<String, Object> params) {
        YCSDKUpdataUtil.activity = activity;
        // The value is cast to String, so the map must hold a String under this key. "1" or "3"
        // give a forced prompt and "2" or "4" an optional one. Anything else, including a missing
        // key (null), skips the dialog and turns the update flag off. The comparisons call equals
        // on the constants, so null raises no exception.
        String isForceUpdate = (String) params.get(IS_FORCEUPDATE);
        //更新下载路径
        final String updateUrl = (String) params.get("forceUpdateUrl");
        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
        ab.setTitle(YCUtil.getString(activity, "yc_update_title"));
        ab.setMessage(YCUtil.getString(activity, "yc_update_desc"));
        if(FORCEUPDATE_DOWN_APK.equals(isForceUpdate)) {//apk 强制更新
            userInfo.setYcUpdate(true);
            YCLog.d(TAG, "APK下载强制更新URL：" + updateUrl);
            ab.setNegativeButton(YCUtil.getString(activity, "yc_update_button1"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // An AlertDialog closes when a button is clicked, so calling startUpdate again
                    // builds and shows the same prompt. With setCancelable(false) the forced
                    // prompt cannot be dismissed, and each click starts another download.
                    startUpdate(YCSDKUpdataUtil.activity, params);
                    downApk(updateUrl);
                }
            });
            ab.setCancelable(false);
            ab.show();
        } else if(FORCEUPDATE_APK.equals(isForceUpdate)) {//apk 非强制更新
            userInfo.setYcUpdate(true);
            YCLog.d(TAG, "APK下载选择更新URL：" + updateUrl);
            ab.setNegativeButton(YCUtil.getString(activity, "yc_update_button1"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    downApk(updateUrl);
                }
            });
            // A neutral button with a null listener only closes the dialog, which lets the user
            // skip an optional update.
            ab.setNeutralButton(YCUtil.getString(activity, "yc_update_button2"), null);
            ab.show();
        } else if (FORCEUPDATE_DOWN_WEB.equals(isForceUpdate)) {
            userInfo.setYcUpdate(true);
            YCLog.d(TAG, "网页跳转强制更新URL：" + updateUrl);
            ab.setNegativeButton(YCUtil.getString(activity, "yc_update_button1"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startUpdate(YCSDKUpdataUtil.activity, params);
                    goWeb(updateUrl);
                }
            });
            ab.setCancelable(false);
            ab.show();
        } else if (FORCEUPDATE_WEB.equals(isForceUpdate)) {
            userInfo.setYcUpdate(true);
            YCLog.d(TAG, "网页跳转选择更新URL：" + updateUrl);
            ab.setNegativeButton(YCUtil.getString(activity, "yc_update_button1"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    goWeb(updateUrl);
                }
            });
            ab.setNeutralButton(YCUtil.getString(activity, "yc_update_button2"), null);
            ab.show();
        } else {
            //default,不做更新
            userInfo.setYcUpdate(false);
        }
    }

    private static void goWeb(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(Intent.createChooser(intent, YCUtil.getString(activity, "yc_update_opentype")));
    }

    private static void downApk(String url) {
        // The current time in milliseconds names the file, so each download gets a new file name
        // instead of overwriting an earlier one.
        String fileName = System.currentTimeMillis() + ".apk";
        String filePath;
        // getPath() and toString() return the same path for a File, so both branches pick the
        // external storage root.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // SD卡根目录资源
            filePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            // 未挂载时同样使用外部存储根目录
            filePath = Environment.getExternalStorageDirectory().toString();
        }
        // If no activity has been stored, nothing is downloaded and no error is shown.
        if (activity != null) {
            YCSDKDownAPK.getInStance().loadFile(activity, url, fileName, filePath, new YCSDKDownAPK.LoadCallBack() {
                @Override
                public void loadError(final String msg) {
                    YCLog.d(TAG, "自动更新失败");
                    // 回调可能来自下载线程，Toast 需在主线程显示
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ""+msg turns a null message into the text "null" rather than passing
                            // null to makeText.
                            Toast.makeText(activity, ""+msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                @Override
                public void loadComplete(String path) {
                    // Completion is only logged, because YCSDKDownAPK starts the install itself.
                    YCLog.d(TAG, "自动更新下载完成");
                }
            });
        }
    }
}
