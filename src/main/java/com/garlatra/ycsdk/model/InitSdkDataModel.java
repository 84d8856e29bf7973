/*
 * Carries the arguments of one SDK initialisation call in public fields: an activity, optional
 * callbacks, splash info, a status, a plugin name and a params map. Each constructor sets the
 * activity and some subset of the other fields. The remaining fields keep their defaults of null,
 * 0, an empty string or a new empty HashMap.
 */
package com.garlatra.ycsdk.model;

import android.app.Activity;

import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKUserListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.listener.ICallback;

public class InitSdkDataModel implements Serializable {

    public Activity activity = null;

    public ICallback iCallback = null;

    public GameSplashInfo splashInfo = null;

    /**
     * Stays 0 unless one of the two constructors that take an int status is used.
     */
    public int status = 0;

    public IYCSDKUserListener userListener = null;

    public String pluginName = "";

    /**
     * Constructors that take params replace this default with the caller's own map, which is
     * stored as given and may be null.
     */
    public Map<String, Object> params = new HashMap<String, Object>();

    public InitSdkDataModel(Activity activity) {
        this.activity = activity;
    }

    public InitSdkDataModel(Activity activity, GameSplashInfo splashInfo) {
        this.activity = activity;
        this.splashInfo = splashInfo;
    }

    public InitSdkDataModel(Activity activity, GameSplashInfo splashInfo, int status) {
        this.activity = activity;
        this.splashInfo = splashInfo;
        this.status = status;
    }

    public InitSdkDataModel(Activity activity, GameSplashInfo splashInfo, IYCSDKUserListener listener) {
        this.activity = activity;
        this.splashInfo = splashInfo;
        this.userListener = listener;
    }

    public InitSdkDataModel(Activity activity, IYCSDKUserListener listener) {
        this.activity = activity;
        this.userListener = listener;
    }

    public InitSdkDataModel(Activity activity, IYCSDKUserListener listener, Map<String, Object> params) {
        this.activity = activity;
        this.userListener = listener;
        this.params = params;
    }

    /**
     * The ICallback overloads leave userListener null, and the listener overloads leave iCallback
     * null, so a caller gets only one of the two callbacks.
     */
    public InitSdkDataModel(Activity activity, ICallback iCallback, GameSplashInfo splashInfo) {
        this.activity = activity;
        this.iCallback = iCallback;
        this.splashInfo = splashInfo;
    }

    public InitSdkDataModel(Activity activity, ICallback iCallback, GameSplashInfo splashInfo, int status) {
        this.activity = activity;
        this.iCallback = iCallback;
        this.splashInfo = splashInfo;
        this.status = status;
    }

    /**
     * This is the only constructor that sets pluginName; with every other constructor it stays an
     * empty string.
     */
    public InitSdkDataModel(String pluginName, Activity activity, IYCSDKUserListener listener, Map<String, Object> params) {
        this.pluginName = pluginName;
        this.activity = activity;
        this.userListener = listener;
        this.params = params;
    }
}
