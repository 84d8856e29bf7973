/*
 * Checks whether a package is installed by asking the PackageManager for its info.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtil {

    /** 设备上是否装有这个应用. */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
