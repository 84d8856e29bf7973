/*
 * Holds the signed-in account's PassPort in one shared instance and supplies the per-device key
 * for guest login. The key lives in SpUtil's store and is created on first use, so it survives
 * restarts. isCurrUserOtherPlatform judges the current account only by the suffix of its pp.
 */
package com.jalvivel.foundation.tools;

import android.content.Context;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.utils.SpUtil;

import java.util.UUID;

/**
 * 当前登录账号的持有者.
 */
public class BaseSdkTools {

    private static final String TRY_KEY = "bjmgf_sdk_try_key";

    private static final BaseSdkTools instance = new BaseSdkTools();

    private PassPort currentPassPort;

    public static BaseSdkTools getInstance() {
        return instance;
    }

    public PassPort getCurrentPassPort() {
        return currentPassPort;
    }

    public void setCurrentPassPort(PassPort passPort) {
        this.currentPassPort = passPort;
    }

    /**
     * 游客登录用的本机钥匙: 第一次生成后保存, 同一台设备总是以同一个游客账号登录.
     */
    public String getNewTryKey(Context context) {
        String key = SpUtil.getStringValue(context, TRY_KEY, "");
        if (key.length() == 0) {
            // A random UUID without dashes gives 32 hex characters; it is stored at once so every
            // later call finds and returns the same key.
            key = UUID.randomUUID().toString().replace("-", "");
            SpUtil.setStringValue(context, TRY_KEY, key);
        }
        return key;
    }

    /** 当前账号是否为 Facebook 或 Google 登录的三方账号. */
    public boolean isCurrUserOtherPlatform() {
        if (currentPassPort == null || currentPassPort.getPp() == null) {
            return false;
        }
        String pp = currentPassPort.getPp();
        return pp.endsWith("@fb") || pp.endsWith("@gg");
    }
}
