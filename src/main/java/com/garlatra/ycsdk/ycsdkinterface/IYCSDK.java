/*
 * Declares the calls game code makes into the YC SDK: splash, init, account, payment, role
 * reports, sharing, anti-addiction and real-name pages, exit, expansion-file checks and voice.
 * Every method returns void, so a caller learns an outcome only through the listener or callback
 * it passes in, or by some route outside this interface.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import android.app.Activity;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

/**
 * The YC SDK as the game commands use it: init, splash, account, pay, role, share, exit, voice
 * and obb. Results come back through the listeners passed in.
 */
public interface IYCSDK {

    void doSplash(Activity activity, GameSplashInfo splashInfo, ISplashCallback callback);

    void doCloseSplash();

    void doInit(Activity activity, GameSplashInfo splashInfo, IYCSDKUserListener listener);

    void doInitLuaProxy(String[] params);

    void setLanguage(String language);

    void setDomain(String domain);

    void doLogin();

    void loginGame(String serverId);

    void doLogout();

    void doPay(GamePayInfo payInfo);

    /**
     * step names the moment the role info belongs to: role creation, entering the game or a level
     * change.
     */
    void doUpdataGameRoleInfo(YCSDKGameStep step, GameRoleInfo info);

    void doShare(String title, String msg, String url, String imgUrl, IShareCallback callback);

    /**
     * forceType carries the game's isForce text, "0" or "1", which decides whether the page may be
     * closed.
     */
    void doShowAntiAddictionQuery(YCSDKForceType forceType);

    void doShowRealNameRegister(YCSDKForceType forceType);

    void doExit(IYCSDKExit exit);

    void checkObb(Activity activity, IObbCallback1 callback);

    void doVoiceRecordStart(String path, IVoiceListener listener);

    void doVoiceRecordStop();

    void doVoiceUpload(String uploadUrl, IVoiceListener listener);

    void doVoiceDownload(String path, String downloadUrl, IVoiceListener listener);

    void doVoicePlay(String path, IVoiceListener listener);

    void doVoicePlayStop();

    void doVoiceTranslate(String key, IVoiceListener listener);
}
