package com.plugin.downloader;

import android.app.Activity;

/**
 * OBB（APK 扩展文件）校验与下载的入口. checkObb hands the check to DownloaderUtil, whose reports
 * reach {@link #mListener}; the public key is the app's Google Play licence key, which the
 * downloader service uses for the licence request that gives the files' addresses.
 */
public class ObbUtil {

    /** Language of the messages DownloaderUtil sends ("cn" or "tw"). */
    static String language = "";
    static Listener mListener = null;
    static String publicKey = "";

    public interface Listener {
        /**
         * @param totalSize   总共大小
         * @param currentSize 当前大小
         * @param speed       速度
         * @param percent     百分比；状态报告时为状态（"100" 完成，负数为失败）
         * @param msg         信息
         * @param status      是否进行中
         * @param code        状态码
         */
        void schedule(String totalSize, String currentSize, String speed, String percent, String msg, boolean status, String code);
    }

    public static void setLanguage(String language) {
        ObbUtil.language = language;
    }

    /**
     * 校验资源：starts the download service when the expansion file is missing and connects to it
     * at once, as the activity is already resumed.
     */
    public static void checkObb(Activity activity, String publicKey, Listener listener) {
        ObbUtil.publicKey = publicKey;
        mListener = listener;
        DownloaderUtil.INSTANCE.init(activity, activity.getClass().getName());
        DownloaderUtil.INSTANCE.onResume();
    }

    public static void onResume() {
        DownloaderUtil.INSTANCE.onResume();
    }

    public static void onStop() {
        DownloaderUtil.INSTANCE.onStop();
    }
}
