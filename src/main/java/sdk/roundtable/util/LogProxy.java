package sdk.roundtable.util;

import android.util.Log;

/**
 * Log output of the framework, its plugins and the YC SDK.
 */
public class LogProxy {

    private static final String TAG = "Roundtable";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
