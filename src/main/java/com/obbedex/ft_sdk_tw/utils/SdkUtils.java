/*
 * Resolves string resources by name through ReflectResourceId.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;

public class SdkUtils {

    /** 按名字取字符串资源; 没有时为 "". */
    public static String getString(Context context, String name) {
        int id = ReflectResourceId.getStringId(context, name);
        // Id 0 means not found, and getString(0) would throw, so the id is checked first.
        return id == 0 ? "" : context.getString(id);
    }
}
