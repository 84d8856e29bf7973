package com.garlatra.ycsdk.util;

import android.util.Log;

/**
 * The SDK's log. Info and debug lines are written only while debug is on (YCSDK.doSetDebug);
 * errors always are.
 */
public class YCLog {

    private static final String TAG = "YC";

    private static boolean debug = false;

    private YCLog() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
