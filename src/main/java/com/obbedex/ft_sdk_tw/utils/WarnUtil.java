/*
 * Stores the guest warning state as a string under one key through SpUtil.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;

import com.jalvivel.foundation.utils.SpUtil;

/**
 * 游客账号的提醒状态.
 */
public class WarnUtil {

    private static final String KEY_TRY_WARN = "bjmgf_sdk_try_warn";

    /** 游客已转为正式账号, 不再提醒绑定. */
    public static void clearTryWarn(Context context) {
        // Clearing writes an empty value instead of removing the key.
        SpUtil.setStringValue(context, KEY_TRY_WARN, "");
    }
}
