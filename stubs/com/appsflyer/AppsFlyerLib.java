// Stand-in for the AppsFlyer tracking SDK (com.appsflyer.AppsFlyerLib): calls are recorded, nothing is sent.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** Records every call in {@link #events}; the AppsFlyer id is a UUID made once per install. */
public class AppsFlyerLib {

    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String androidId;
    private String devKey;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setAndroidIdData(String androidId) {
        this.androidId = androidId;
        record("setAndroidIdData " + androidId);
    }

    public void setDebugLog(boolean debugLog) {
        // Here the flag only decides whether each recorded entry is also printed.
        this.debugLog = debugLog;
    }

    public void startTracking(Application application, String devKey) {
        this.devKey = devKey;
        record("startTracking key=" + devKey + " androidId=" + androidId + " uid=" + getAppsFlyerUID(application));
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (devKey == null) {
            Log.w("AppsFlyerLib", "trackEvent before startTracking: " + eventName);
        }
        record("trackEvent " + eventName + " " + (eventValues == null ? "{}" : new TreeMap<>(eventValues).toString()));
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("appsflyer_standin", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            sp.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    /**
     * Only recorded; the real SDK passes this token to AppsFlyer for uninstall measurement.
     */
    public void updateServerUninstallToken(Context context, String token) {
        record("updateServerUninstallToken " + token);
    }

    private void record(String entry) {
        events.add(entry);
        if (debugLog) {
            System.out.println("AppsFlyerLib " + entry);
        }
    }
}
