/*
 * Reads and writes strings in one private SharedPreferences file named by SP_NAME.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的键值存储.
 */
public class SpUtil {

    private static final String SP_NAME = "bjmgf_sdk_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply saves in the background, while readers in the same process see the new value at
        // once.
        sp(context).edit().putString(key, value).apply();
    }
}
