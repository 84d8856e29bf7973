/*
 * Reads the service host from the app's manifest meta-data and normalises it into a base URL.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 账号与支付服务的域名, 取自 AndroidManifest 的 meta-data "bjm_sdk_host"
 * (例如 "http://127.0.0.1:18080"; 没写协议时用 http).
 */
public class DomainUtility {

    private static final String META_SDK_HOST = "bjm_sdk_host";
    private static final DomainUtility instance = new DomainUtility();

    public static DomainUtility getInstance() {
        return instance;
    }

    public String getServiceSDKDomain(Context context) {
        String host = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(META_SDK_HOST) != null) {
                // String.valueOf also covers meta-data that is not a string; surrounding spaces
                // are trimmed before the checks below.
                host = String.valueOf(info.metaData.get(META_SDK_HOST)).trim();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Removes only one trailing slash.
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        if (host.length() > 0 && !host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://" + host;
        }
        return host;
    }
}
