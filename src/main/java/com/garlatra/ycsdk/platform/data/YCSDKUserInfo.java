/*
 * Holds one process-wide store of SDK state: app and channel settings, the logged-in account's
 * uid, token and passport, the host activity, pay and splash data, and the game's callback
 * listeners. Other code reads and writes it through INSTANCE, so every field here is shared by all
 * callers. Session credentials arrive either in bulk through setParams or one at a time through
 * setUid, setToken and setPassport. Only those three single setters and setRzType also copy the
 * value into RTGlobal's game info, and only when YCUtil.isExec() is true. Battery and charging
 * reads go the other way, pulling from RTGlobal's project info under the same check.
 */
package com.garlatra.ycsdk.platform.data;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCXmlUtil;
import com.garlatra.ycsdk.ycsdkinterface.IObbCallback;
import com.garlatra.ycsdk.ycsdkinterface.IRealNameRegister;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebookListener;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKForeignCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKJPCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKKeyboardListener;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKUserListener;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKVisitorToUser;

import java.util.Map;

import sdk.roundtable.base.RTGlobal;

/**
 * An enum with a single constant, so the JVM creates exactly one instance and INSTANCE is the only
 * way to reach this state.
 */
public enum YCSDKUserInfo {
    INSTANCE;
    /**
     * Parsed form of the ext JSON, set by setParams or setExtMap. setExt does not update it, so it
     * can differ from what getExt returns.
     */
    private Map<String, String> extMap;
    private String ycAppid = "";
    private String ycAppcode = "";
    private String ycChannelCode = "";
    private String ycAdcode = "";
    private String ycServerVersion = "";
    private String ycAppkey = "";
    private String ycPackageName = "";
    private String ycIsLoading = "";
    private String ycIsShowRetureSplash = "";
    private String ycSharePackageName = "";
    private String ycExtra = "";
    private String isRequestParams = "";
    private String languageName = "";
    private String showButton = "";
    /**
     * Cache for getSdkXml; null means sdk.xml has not been loaded yet.
     */
    private Map<String, String> sdkXmlMap = null;
    private boolean ycUpdate = false;
    private String gjLanguageName = "";
    private String uuid = "";
    private String sdkToken = "";

    /**
     * The callback, pay, splash and activity fields start null and stay null until their setters
     * run; the getters return them exactly as stored.
     */
    private IShareCallback shareCallback = null;
    private GamePayInfo payInfo = null;
    private Activity activity = null;
    private GameSplashInfo splashInfo = null;
    private IYCSDKUserListener userListener = null;
    private IYCSDKVisitorToUser visitorToUser = null;
    private IRealNameRegister realNameRegister = null;
    private IYCSDKFacebookListener facebookListener = null;
    private IYCSDKKeyboardListener keyboardListener = null;
    private IYCSDKForeignCallback foreignCallback = null;
    private IObbCallback iObbCallback = null;
    private IYCSDKJPCallback jpCallback = null;
    /**
     * Starts as "unknow" and keeps that value until setLoginType replaces it.
     */
    private String loginType = "unknow";
    private String serverId = "";

    private String ycDeviceImei = "";
    private String ycUid = "";
    private String ycToken = "";
    private String ycPassport = "";

    private String ycPassword = "";
    private String ycext = "";

    private String ycPlugs = "";
    private String ycUrlSign = "";
    private String ycDomain = "";
    /**
     * Starts false, and only setInitFinish changes it.
     */
    private boolean initFinish = false;

    // 游戏实名类型
    private String rzType = "";
    /**
     * When this holds any non-blank text, getYcDomain returns it instead of ycDomain.
     */
    private String ycGame2Domain = "";

    /**
     * Keys looked up in the map passed to setParams.
     */
    private final String PASSPORT = "passport";
    private final String EXT = "ext";
    private final String UID = "uid";
    private final String TOKEN = "token";

    /**
     * Overwrites uid, token and passport directly, without the empty check or the RTGlobal copy
     * that setUid, setToken and setPassport perform, so a missing key stores null. A null map
     * leaves every field unchanged.
     */
    public void setParams(Map<String, String> stringMap) {
        if (stringMap != null) {
            ycUid = stringMap.get(UID);
            ycToken = stringMap.get(TOKEN);
            ycPassport = stringMap.get(PASSPORT);
            // String.valueOf turns a missing ext entry into the text "null", so ycext is never
            // null after this line; the next line parses that same text into extMap.
            ycext = String.valueOf(stringMap.get(EXT));
            extMap = JSONObject.parseObject(String.valueOf(stringMap.get(EXT)), Map.class);
        }
    }

    public String getYcAppid() {
        return ycAppid;
    }

    public void setYcAppid(String ycAppid) {
        this.ycAppid = ycAppid;
    }

    public String getYcAppcode() {
        return ycAppcode;
    }

    public void setYcAppcode(String ycAppcode) {
        this.ycAppcode = ycAppcode;
    }

    public String getYcChannelCode() {
        return ycChannelCode;
    }

    public void setYcChannelCode(String ycChannelCode) {
        this.ycChannelCode = ycChannelCode;
    }

    public String getYcAdcode() {
        return ycAdcode;
    }

    public void setYcAdcode(String ycAdcode) {
        this.ycAdcode = ycAdcode;
    }

    public String getYcServerVersion() {
        return ycServerVersion;
    }

    public void setYcServerVersion(String ycServerVersion) {
        this.ycServerVersion = ycServerVersion;
    }

    public String getYcAppkey() {
        return ycAppkey;
    }

    public void setYcAppkey(String ycAppkey) {
        this.ycAppkey = ycAppkey;
    }

    public String getYcPackageName() {
        return ycPackageName;
    }

    public void setYcPackageName(String ycPackageName) {
        this.ycPackageName = ycPackageName;
    }

    public String getYcIsShowRetureSplash() {
        return ycIsShowRetureSplash;
    }

    public void setYcIsShowRetureSplash(String ycIsShowReture) {
        this.ycIsShowRetureSplash = ycIsShowReture;
    }

    public String getYcSharePackageName() {
        return ycSharePackageName;
    }

    public void setYcSharePackageName(String ycSharePackageName) {
        this.ycSharePackageName = ycSharePackageName;
    }

    public String getYcIsLoading() {
        return ycIsLoading;
    }

    public void setYcIsLoading(String ycIsLoading) {
        this.ycIsLoading = ycIsLoading;
    }

    public String getYcDeviceImei() {
        return ycDeviceImei;
    }

    public void setYcDeviceImei(String ycDeviceImei) {
        this.ycDeviceImei = ycDeviceImei;
    }

    public Map<String, String> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public String getPassport() {
        return ycPassport;
    }

    public String getExt() {
        return ycext;
    }

    public String getUid() {
        return ycUid;
    }

    public String getToken() {
        return ycToken;
    }

    /**
     * Empty input, as judged by YCUtil.isEmpty, is ignored and the old uid stays. A new uid is
     * also pushed to RTGlobal's game info when YCUtil.isExec() allows it; setToken and setPassport
     * follow the same pattern.
     */
    public void setUid(String uid) {
        if (!YCUtil.isEmpty(uid)) {
            ycUid = uid;
            if (YCUtil.isExec()) {
                RTGlobal.INSTANCE.getGameInfo().setUid(uid);
            }
        }
    }

    public void setToken(String token) {
        if (!YCUtil.isEmpty(token)) {
            ycToken = token;
            if (YCUtil.isExec()) {
                RTGlobal.INSTANCE.getGameInfo().setAccessToken(token);
            }
        }
    }

    public void setPassport(String passport) {
        if (!YCUtil.isEmpty(passport)) {
            ycPassport = passport;
            if (YCUtil.isExec()) {
                RTGlobal.INSTANCE.getGameInfo().setPassport(passport);
            }
        }
    }

    public void setGjLanguageName(String s) {
        gjLanguageName = s;
    }

    public String getGjLanguageName() {
        return gjLanguageName;
    }

    /**
     * Sets only the raw string; extMap keeps its previous parse until setExtMap or setParams runs.
     */
    public void setExt(String ext) {
        this.ycext = ext;
    }


    public String getYcPlugs() {
        return ycPlugs;
    }

    public void setYcPlugs(String ycPlugs) {
        this.ycPlugs = ycPlugs;
    }

    public String getYcUrlSign() {
        return ycUrlSign;
    }

    public void setYcUrlSign(String ycUrlSign) {
        this.ycUrlSign = ycUrlSign;
    }

    /**
     * Example: with ycGame2Domain set to "  " and ycDomain set to "a.com", the trimmed length is
     * 0, so "a.com" is returned. With ycGame2Domain set to "b.com", "b.com" is returned instead.
     */
    public String getYcDomain() {
        if (ycGame2Domain.trim().length() > 0) {
            return ycGame2Domain;
        } else {
            return ycDomain;
        }
    }

    public void setYcDomain(String ycDomain) {
        this.ycDomain = ycDomain;
    }

    public String getYcExtra() {
        return ycExtra;
    }

    public void setYcExtra(String ycExtra) {
        this.ycExtra = ycExtra;
    }

    public String getIsRequestParams() {
        return isRequestParams;
    }

    public void setIsRequestParams(String isRequestParams) {
        this.isRequestParams = isRequestParams;
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    /**
     * A plain flag with no checks; nothing here enforces when it may be set or reset.
     */
    public void setInitFinish(boolean initFinish) {
        this.initFinish = initFinish;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getYcPassword() {
        return ycPassword;
    }

    /**
     * Empty input is dropped, so an earlier password cannot be cleared through this method, unlike
     * most setters here.
     */
    public void setYcPassword(String ycPassword) {
        if (!YCUtil.isEmpty(ycPassword)) {
            this.ycPassword = ycPassword;
        }
    }

    public String getShowButton() {
        return showButton;
    }

    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    /**
     * Loads sdk.xml through YCXmlUtil on the first call and returns the same cached map afterward,
     * so the context only matters on that first call. If loading yields null, the next call tries
     * again.
     */
    public Map<String, String> getSdkXml(Context context) {
        if (sdkXmlMap == null) {
            sdkXmlMap = YCXmlUtil.resolveClassXml(context, "sdk.xml");
        }
        return sdkXmlMap;
    }

    public String getRzType() {
        return rzType;
    }

    /**
     * Stores and mirrors the value even when it is empty, unlike setUid, so an empty string here
     * also overwrites the type in RTGlobal's game info.
     */
    public void setRzType(String rzType) {
        this.rzType = rzType;
        if (YCUtil.isExec()) {
            RTGlobal.INSTANCE.getGameInfo().setRzType(rzType);
        }
    }

    public String getBatteryLevel() {
        // Returns an empty string instead of reading RTGlobal when YCUtil.isExec() is false.
        if (!YCUtil.isExec()) return "";
        return RTGlobal.INSTANCE.getProjectInfo().getBatteryLevel();
    }

    public boolean isCharging() {
        if (!YCUtil.isExec()) return false;
        // Anything other than the exact string "0" counts as charging: "1" gives true, "0" gives
        // false, and an empty string gives true.
        return !RTGlobal.INSTANCE.getProjectInfo().getIsCharging().equals("0");
    }

    public IShareCallback getShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(IShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public GamePayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(GamePayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Keeps the given activity until another call replaces it; nothing in this class clears it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GameSplashInfo getSplashInfo() {
        return splashInfo;
    }

    public void setSplashInfo(GameSplashInfo splashInfo) {
        this.splashInfo = splashInfo;
    }

    public IYCSDKUserListener getUserListener() {
        return userListener;
    }

    /**
     * Only the first non-null listener is kept, and later calls are ignored once one is set.
     * Passing null while none is set leaves the field null, so a later call can still set it.
     */
    public void setUserListener(IYCSDKUserListener userListener) {
        if (null == this.userListener) {
            this.userListener = userListener;
        }
    }

    public IYCSDKVisitorToUser getVisitorToUser() {
        return visitorToUser;
    }

    public void setVisitorToUser(IYCSDKVisitorToUser visitorToUser) {
        this.visitorToUser = visitorToUser;
    }

    public IRealNameRegister getRealNameRegister() {
        return realNameRegister;
    }

    public void setRealNameRegister(IRealNameRegister realNameRegister) {
        this.realNameRegister = realNameRegister;
    }

    public boolean isYcUpdate() {
        return ycUpdate;
    }

    public void setYcUpdate(boolean ycUpdate) {
        this.ycUpdate = ycUpdate;
    }

    public String getYcGame2Domain() {
        return ycGame2Domain;
    }

    public void setYcGame2Domain(String ycGame2Domain) {
        this.ycGame2Domain = ycGame2Domain;
    }

    public IYCSDKFacebookListener getFacebookListener() {
        return facebookListener;
    }

    public void setFacebookListener(IYCSDKFacebookListener facebookListener) {
        this.facebookListener = facebookListener;
    }

    public IYCSDKKeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    public void setKeyboardListener(IYCSDKKeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public IYCSDKForeignCallback getForeignCallback() {
        return foreignCallback;
    }

    public void setForeignCallback(IYCSDKForeignCallback foreignCallback) {
        this.foreignCallback = foreignCallback;
    }

    public IObbCallback getiObbCallback() {
        return iObbCallback;
    }

    public void setiObbCallback(IObbCallback iObbCallback) {
        this.iObbCallback = iObbCallback;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public IYCSDKJPCallback getJpCallback() {
        return jpCallback;
    }

    public void setJpCallback(IYCSDKJPCallback jpCallback) {
        this.jpCallback = jpCallback;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    /**
     * Stored as given, with no empty check and no RTGlobal copy, unlike setToken.
     */
    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }
}
