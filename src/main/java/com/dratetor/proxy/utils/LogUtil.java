package com.dratetor.proxy.utils;

import android.util.Log;

/**
 * Log output of the proxy models and plugins.
 */
public class LogUtil {

    private static final String TAG = "Proxy";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
