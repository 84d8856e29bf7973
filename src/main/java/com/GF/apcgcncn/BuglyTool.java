/*
 * Defers crash-report setup until an SDK flag allows it or a time limit passes. start() schedules
 * the timer task every second, and the task polls SDKProxyManager for "ReadyInitCrashReport". Once
 * the flag equals "1" or the retry limit is reached, the task cancels the timer and posts the
 * CrashReport setup to the main thread. The app ID comes from YCUtil.getBuglyId().
 */
package com.GF.apcgcncn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.GF.framework.SDKProxyManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.garlatra.ycsdk.util.YCUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * bugly Manager
 */
public class BuglyTool {
    private Context context;
    private Timer timer;
    /**
     * Counts polls that found the flag not ready; it is only touched on the timer thread.
     */
    private int count = 0;

    public BuglyTool(Context context ) {
        this.context = context;
       timer = new Timer();
    }

    /**
     * A TimerTask can be scheduled only once, so start() may be called at most once per instance;
     * cancelling the timer before initBugly stops further runs, so setup happens at most once.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            String strEnable = SDKProxyManager.GetSDKValue("ReadyInitCrashReport");
            Log.d("BuglyTool", "ReadyInitCrashReport:" + strEnable);
            if (!"1".equals(strEnable)) {
                count++;
                // With a 1000 ms period the limit is about five minutes: count reaches 300 on the
                // 300th poll, the test fails, and setup proceeds even without the flag.
                if (count < 5 * 60) {
                    //时间不足，不管他
                    return;
                }
            }
            //时间够了，拉起
            timer.cancel();

            // 启动初始化
            initBugly();
        }
    };
    private void initBugly() {
        // Only logs; a null context is still passed on to CrashReport.
        if (context  == null) {
            Log.d("BuglyTool", "context is null");
        }

        // Posts to the main looper so the crash reporter is set up on the UI thread, not the timer
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String strId = YCUtil.getBuglyId();
                Log.i("BuglyTool", "buglyId : " + strId);
                if (strId != null) {
                    // "0" from the SDK disables reporting, null falls back to the
                    // manifest-configured ID, and any other value is used as the app ID with debug
                    // off.
                    if ("0".equals(strId)) {
                        Log.i("BuglyTool", "BuglyId From SDK: 0, Bugly Disabled!");
                    } else {
                        CrashReport.initCrashReport(context, strId, false);
                    }
                } else {
                    Log.i("BuglyTool", "Use BuglyId From AndroidManifest.xml");
                    CrashReport.initCrashReport(context);
                }
            }
        });
    }

    /**
     * start initBugly
     */
    public void start() {
        // First poll after one second, then one per second.
        timer.schedule(timerTask, 1000, 1000);
    }
}
