/*
 * Holds process-wide SDK state in one eagerly created singleton, plus one static flag for the
 * Google sign-in screen. The state covers the online flag, the Google login flag, the Facebook
 * token and the fields used when a token has expired. Guest status and account type are not
 * stored: they are read from the suffix of the current passport's pp string, which comes from
 * BaseSdkTools. Auto-login needs two things to be present, the local account list and the token
 * saved under KEY_CURRENT_TOKEN.
 */
package com.obbedex.ft_sdk_tw.app.tools;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_sdk_tw.utils.AccountSharePUtils;

/**
 * SDK 的状态与开关.
 */
public class BJMGFSDKTools {

    /** SDK 版本 */
    public static final String SDK_VERSION = "2.0.0";

    /** 保存自动登录用 token 的键; 注销, token 过期和自动登录失败时清空. */
    public static final String KEY_CURRENT_TOKEN = "CURRENT_USERA_TOKEN";

    /** Google 登录界面是否正在处理 */
    public static boolean mIntentInProgress = false;

    private static final BJMGFSDKTools instance = new BJMGFSDKTools();

    /** 是否开启数据收集 */
    public boolean isOpenDataAcquisition = false;
    /** token 过期后, 登录页带出过期账号的名字 */
    public boolean isShowUserName = false;
    /** 当前账号是 Facebook 登录 */
    public boolean ISFACEBOOKLOGIN = false;
    /** token 过期的账号在本地账号列表里的位置 */
    public int clickPositionForExpired = 0;

    private boolean currUserOnline = false;
    private boolean googleLoginShow = false;
    private AccessToken fbAccessToken;

    public static BJMGFSDKTools getInstance() {
        return instance;
    }

    /**
     * Returns the SDK_VERSION constant; context is not used.
     */
    public String getCurrSDKVersion(Context context) {
        return SDK_VERSION;
    }

    public PassPort getCurrentPassPort() {
        return BaseSdkTools.getInstance().getCurrentPassPort();
    }

    public void setCurrUserStatusOnLine(boolean online) {
        this.currUserOnline = online;
    }

    public boolean isCurrUserOnLine() {
        return currUserOnline;
    }

    /** 当前账号是否为游客. */
    public boolean isCurrUserTryPlay(Context context) {
        PassPort passPort = getCurrentPassPort();
        // A pp such as "abc@t" gives true. A null passport or a null pp gives false instead of
        // throwing.
        return passPort != null && passPort.getPp() != null && passPort.getPp().endsWith("@t");
    }

    /** 当前账号的类型: Self(本平台账号), Guest, Facebook, Google; 没有登录时为 "". */
    public String getCurrentPassportType(Context context) {
        PassPort passPort = getCurrentPassPort();
        if (passPort == null || passPort.getPp() == null) {
            return "";
        }
        // Suffixes are checked in the order @fb, @gg, @t. Any other pp, including one with no @ at
        // all, counts as Self. For example, "abc@gg" gives Google.
        String pp = passPort.getPp();
        if (pp.endsWith("@fb")) {
            return "Facebook";
        } else if (pp.endsWith("@gg")) {
            return "Google";
        } else if (pp.endsWith("@t")) {
            return "Guest";
        }
        return "Self";
    }

    public boolean isGoogleLoginShow() {
        return googleLoginShow;
    }

    public void setGoogleLoginShow(boolean googleLoginShow) {
        this.googleLoginShow = googleLoginShow;
    }

    public void setFBAccessToken(AccessToken accessToken) {
        this.fbAccessToken = accessToken;
    }

    /** 有本地账号且保存着上次登录的 token 时自动登录. */
    public boolean isAutoLogin(Context context) {
        // Both conditions must hold. Local accounts with a missing or empty saved token give
        // false, and so does a saved token with an empty account list.
        return AccountSharePUtils.getLocalAccountList(context).size() > 0
                && !TextUtils.isEmpty(SpUtil.getStringValue(context, KEY_CURRENT_TOKEN, ""));
    }
}
