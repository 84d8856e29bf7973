package com.dratetor.proxy.utils;

import android.content.Context;

import sdk.roundtable.util.Util;

public class AppUtil {

    /**
     * The application meta-data value of that name as text, "" when absent.
     */
    public static String getMetaData(Context context, String name) {
        return Util.getMetaData(context, name);
    }

    /**
     * The device id (sdk.roundtable.util.Util.getDeviceImei).
     */
    public static String getDeviceImei(Context context) {
        return Util.getDeviceImei(context);
    }
}
