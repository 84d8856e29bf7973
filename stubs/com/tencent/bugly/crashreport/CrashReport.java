package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugly crash-report SDK (the reporting service is not rebuilt here). It only
 * records the app id it was started with.
 */
public class CrashReport {

    /** The id of the last initialisation; null until one, "" when the manifest's id is used. */
    public static String appId;

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        Log.i("CrashReport", "initCrashReport " + id);
    }

    public static void initCrashReport(Context context) {
        initCrashReport(context, "", false);
    }
}
