/*
 * Info and debug output depend on a static flag that starts off, while errors always reach the
 * platform log. Null tags and messages are logged as the text "null".
 */
package com.obbedex.ft_logger;

import android.util.Log;

/**
 * SDK 日志: 调试模式下输出 i/d, 错误总是输出.
 */
public class LogProxy {

    private static boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void i(String tag, String msg) {
        if (debugMode) {
            Log.i(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
