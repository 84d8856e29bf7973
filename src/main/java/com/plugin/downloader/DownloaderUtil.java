/*
 * Acts as the single client of the expansion-file download library and turns its callbacks into
 * calls on ObbUtil.mListener. init stores the activity, creates the client stub, builds a pending
 * intent that relaunches the named launcher activity, and starts ObbDownloaderService if the
 * library says a download is required. The host activity then calls onResume and onStop to connect
 * and disconnect the stub. Once connected, onServiceConnected makes a proxy to the service and
 * registers the stub's messenger so that state and progress updates flow back here.
 * onDownloadStateChanged and onDownloadProgress pick text by ObbUtil.language and pass the values
 * to schedule.
 */
package com.plugin.downloader;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Messenger;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

/**
 * The single INSTANCE constant makes this a singleton, so the activity, stub, service proxy and
 * completion flag are shared by every caller in the process.
 */
public enum DownloaderUtil implements IDownloaderClient {
    INSTANCE;
    private final String LOG_TAG = "OBB";
    /**
     * Stays null until onServiceConnected runs, which happens only after onResume has connected
     * the stub.
     */
    private IDownloaderService mRemoteService = null;
    /**
     * Set in init. onResume and onStop check it, so calling them before init does nothing.
     */
    private IStub mDownloaderClientStub = null;
    /**
     * Set to true on the first completed state and never reset here, so a completion callback is
     * sent at most once for the life of INSTANCE.
     */
    private boolean isComplete = false;
    /**
     * Used as the context when the stub connects and disconnects, so it must be the activity whose
     * lifecycle drives onResume and onStop.
     */
    private Activity activity = null;
    /**
     * mainName must be a fully qualified class name that Class.forName can load. The stub is
     * created before that lookup, so it exists even when the lookup fails, and onResume can still
     * connect it.
     */
    public void init(Activity activity,String mainName) {
        try {
            this.activity = activity;
            // Binds this enum as the callback target for ObbDownloaderService. The stub must exist
            // before onResume can connect it.
            mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, ObbDownloaderService.class);
            Log.i("OBB", "mainName : " + mainName);
            Class mainactivity = Class.forName(mainName);
            Intent launchIntent = new Intent(activity, mainactivity);
            // NEW_TASK lets the intent start an activity from a notification, which has no
            // activity context of its own.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.setAction(Intent.ACTION_MAIN);// 设置为主Activity
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);// 设置在点击通知栏直接启动到主Activity
            // Request code 0 together with FLAG_UPDATE_CURRENT means a later init replaces the
            // extras of any existing pending intent with the same request code, rather than
            // creating a second one.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 启动下载
            DownloaderClientMarshaller.startDownloadServiceIfRequired(activity, pendingIntent, ObbDownloaderService.class);

        } catch (Exception e) {
            // Any failure is only printed. The caller gets no signal, and the download service may
            // not have been started.
            e.printStackTrace();
        }


    }

    /**
     * Call from the host activity's onResume. Connecting the stub binds it to the service, which
     * leads to onServiceConnected.
     */
    public void onResume() {
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.connect(activity);
        }
    }


    /**
     * Call from the host activity's onStop, paired with onResume, so the binding does not outlive
     * the visible activity.
     */
    public void onStop() {
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.disconnect(activity);
        }
    }

    @Override
    public void onServiceConnected(Messenger messenger) {
        // The proxy turns IDownloaderService calls into messages sent over the service's
        // messenger.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(messenger);
        // Passes the stub's messenger to the service so it knows where to send state and progress
        // updates. The stub is non-null here because connect is only reached through it.
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        // Stays empty when ObbUtil.language is neither "cn" nor "tw", so the listener then
        // receives an empty message.
        String value = "";
        // Each case calls schedule with three "0" strings, then a status string, the message, a
        // flag and a code. The status is "0" while working, "100" on completion, "-100" when
        // paused, and a minus sign followed by the state constant on failure. The flag is true
        // only for the fetching, connecting, downloading and completed states.
        switch (newState) {
            // Active states send status "0", flag true and the state constant as the code, so the
            // listener can tell them apart only by that last argument.
            case IDownloaderClient.STATE_FETCHING_URL:
                if(ObbUtil.language.equals("cn")) {
                    value = "获取下载地址";
                }else if(ObbUtil.language.equals("tw")){
                    value = "獲取下載地址";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "0",value,true,String.valueOf(IDownloaderClient.STATE_FETCHING_URL));

                break;
            case IDownloaderClient.STATE_CONNECTING:
                if(ObbUtil.language.equals("cn")) {
                    value = "连接中";
                }else if(ObbUtil.language.equals("tw")){
                    value = "連接中";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "0",value,true,String.valueOf(IDownloaderClient.STATE_CONNECTING));
                break;
            case IDownloaderClient.STATE_DOWNLOADING:
                if(ObbUtil.language.equals("cn")) {
                    value = "下载中";
                }else if(ObbUtil.language.equals("tw")){
                    value = "下載中";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "0",value,true,String.valueOf(IDownloaderClient.STATE_DOWNLOADING));

                break;

            // Only the first completed state reaches the listener. Any later one falls through to
            // break without a callback.
            case IDownloaderClient.STATE_COMPLETED:
                if(!isComplete) {
                    if(ObbUtil.language.equals("cn")) {
                        value = "完成下载";
                    }else if(ObbUtil.language.equals("tw")){
                        value = "完成下載";
                    }
                    isComplete = true;
                    // Completion sends "100" as both the status and the code, not the state
                    // constant as every other case does.
                    ObbUtil.mListener.schedule(
                            "0",
                            "0",
                            "0",
                            "100",value,true,"100");

                }
                break;

            // Pause states send "-100" with flag false. The message text embeds the state constant
            // after the error-code label.
            case IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE:
                if(ObbUtil.language.equals("cn")) {
                    value = "网络异常，暂停下载（错误码：" + IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "網絡異常，暫停下載（錯誤碼：" + IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-100",value,false,String.valueOf(IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE));
                break;
            case IDownloaderClient.STATE_PAUSED_BY_REQUEST:
                if(ObbUtil.language.equals("cn")) {
                    value = "暂停请求（错误码：" + IDownloaderClient.STATE_PAUSED_BY_REQUEST + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "暫停請求（錯誤碼：" + IDownloaderClient.STATE_PAUSED_BY_REQUEST + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-100",value,false,String.valueOf(IDownloaderClient.STATE_PAUSED_BY_REQUEST));
                break;
            case IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION:
                if(ObbUtil.language.equals("cn")) {
                    value = "需要wifi必要权限，暂停下载（错误码：" + IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "需要wifi必要權限，暫停下載（錯誤碼：" + IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-100",value,false,String.valueOf(IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION));
                break;
            case IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION:
                if(ObbUtil.language.equals("cn")) {
                    value = "权限不足，暂停下载（错误码：" + IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "權限不足，暫停下載（錯誤碼：" + IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-100",value,false,String.valueOf(IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION));
                break;
            case IDownloaderClient.STATE_PAUSED_ROAMING:
                if(ObbUtil.language.equals("cn")) {
                    value = "存储卡异常，暂停下载（错误码：" + IDownloaderClient.STATE_PAUSED_ROAMING + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "存儲卡異常，暫停下載（錯誤碼：" + IDownloaderClient.STATE_PAUSED_ROAMING + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-100",value,false,String.valueOf(IDownloaderClient.STATE_PAUSED_ROAMING));
                break;
            case IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE:
                if(ObbUtil.language.equals("cn")) {
                    value = "启动网络失败，暂停下载（错误码：" + IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "啟動網絡失敗，暫停下載（錯誤碼：" + IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-100",value,false,String.valueOf(IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE));
                break;
            case IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE:
                if(ObbUtil.language.equals("cn")) {
                    value = "存储卡空间不足，暂停下载（错误码：" + IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "存儲卡空間不足，暫停下載（錯誤碼：" + IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-100",value,false,String.valueOf(IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE));
                break;
            // Failure states build the status by string concatenation, so a state constant of n
            // becomes the text "-n". The code argument is the same constant without the sign.
            case IDownloaderClient.STATE_FAILED_UNLICENSED:
                if(ObbUtil.language.equals("cn")) {
                    value = "更新资源错误，系统错误，可能权限不够，请重启手机后尝试！（错误码：" + IDownloaderClient.STATE_FAILED_UNLICENSED + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "更新資源錯誤，系統錯誤，可能權限不夠，請重啟手機後嘗試！（錯誤碼：" + IDownloaderClient.STATE_FAILED_UNLICENSED + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-"+IDownloaderClient.STATE_FAILED_UNLICENSED,value,false,String.valueOf(IDownloaderClient.STATE_FAILED_UNLICENSED));
                break;
            case IDownloaderClient.STATE_FAILED_FETCHING_URL:
                if(ObbUtil.language.equals("cn")) {
                    value = "获取补丁下载地址失败，可能是由于您的网络状况不佳，请检查您的网络设置后重启游戏尝试！（错误码：" + IDownloaderClient.STATE_FAILED_FETCHING_URL + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "獲取補丁下載地址失敗，可能是由於您的網絡狀況不佳，請檢查您的網絡設置後重啟遊戲嘗試！（錯誤碼：" + IDownloaderClient.STATE_FAILED_FETCHING_URL + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-"+IDownloaderClient.STATE_FAILED_FETCHING_URL,value,false,String.valueOf(IDownloaderClient.STATE_FAILED_FETCHING_URL));
                break;
            case IDownloaderClient.STATE_FAILED:
                if(ObbUtil.language.equals("cn")) {
                    value = "安装包下载失败了，可能是由于您的网络状况不佳，请检查您的网络设置后重启游戏尝试！（错误码：" + IDownloaderClient.STATE_FAILED + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "安裝包下載失敗了，可能是由於您的網絡狀況不佳，請檢查您的網絡設置後重啟遊戲嘗試！（錯誤碼：" + IDownloaderClient.STATE_FAILED + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-"+IDownloaderClient.STATE_FAILED,value,false,String.valueOf(IDownloaderClient.STATE_FAILED));
                break;

            case IDownloaderClient.STATE_FAILED_SDCARD_FULL:
                if(ObbUtil.language.equals("cn")) {
                    value = "手机内存空间不足，无法完成下载，建议您清理出足够内存空间后尝试下载（错误码：" + IDownloaderClient.STATE_FAILED_SDCARD_FULL + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "手機內存空間不足，無法完成下載，建議您清理出足夠內存空間後嘗試下載（錯誤碼：" + IDownloaderClient.STATE_FAILED_SDCARD_FULL + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-"+IDownloaderClient.STATE_FAILED_SDCARD_FULL,value,false,String.valueOf(IDownloaderClient.STATE_FAILED_SDCARD_FULL));
                break;
            case IDownloaderClient.STATE_FAILED_CANCELED:
                if(ObbUtil.language.equals("cn")) {
                    value = "您取消了当前的下载，可重启游戏后继续进行下载（错误码：" + IDownloaderClient.STATE_FAILED_CANCELED + "）";
                }else if(ObbUtil.language.equals("tw")){
                    value = "您取消了當前的下載，可重啟遊戲後繼續進行下載（錯誤碼：" + IDownloaderClient.STATE_FAILED_CANCELED + "）";
                }
                ObbUtil.mListener.schedule(
                        "0",
                        "0",
                        "0",
                        "-"+IDownloaderClient.STATE_FAILED_CANCELED,value,false,String.valueOf(IDownloaderClient.STATE_FAILED_CANCELED));
                break;
            // Any state not listed above produces no callback.
            default:
                break;
        }

    }

    //下载进度变化
    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Sizes are divided by 1024f and formatted to two decimals, so an overall total of 3145728
        // is sent as "3072.00". The percent text is split at "%" and only the part before it is
        // kept, so "42%" becomes "42". The message is empty, the flag is false and the code is the
        // fixed "50", which marks this as a progress report rather than a state report.
        ObbUtil.mListener.schedule(
                String.format("%.2f", progress.mOverallTotal / 1024f),
                String.format("%.2f", progress.mOverallProgress / 1024f),
                Helpers.getSpeedString(progress.mCurrentSpeed),
                        Helpers.getDownloadProgressPercent(progress.mOverallProgress,
                                progress.mOverallTotal).split("%")[0],"",false,"50");

    }

}
