/*
 * Static helpers for permissions, process and package info, device and network state, and
 * main-thread work. The three checkPermission forms and hasSelfPermissions first ask RTGlobal for
 * an IRTPermissionPort and delegate to it. Without one, granted checks the current grants through
 * checkSelfPermission and answers the callback at once. Package lookups share packageInfo, which
 * falls back to an empty PackageInfo so the version readers do not throw.
 */
package sdk.roundtable.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.DisplayMetrics;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.port.function.IRTPermissionPort;
import sdk.roundtable.listener.IRequestPermissionCallback;

/**
 * Device, package and permission helpers. Permission checks go to the permission plugin; without
 * one, only what is already granted passes.
 */
public class Util {

    /**
     * This form has no permission list, so without a plugin it checks an empty array, which passes
     * and answers requestSuccess with empty text.
     */
    public static void checkPermission(PermissionGuideEnum guide, IRequestPermissionCallback callback) {
        IRTPermissionPort port = RTGlobal.INSTANCE.getPort(IRTPermissionPort.class);
        if (port != null) {
            port.checkPermission(guide, callback);
        } else {
            granted(new String[0], callback);
        }
    }

    /**
     * The activity argument is unused; only the port or the fallback check decides.
     */
    public static void checkPermission(Activity activity, String[] permissions, IRequestPermissionCallback callback) {
        IRTPermissionPort port = RTGlobal.INSTANCE.getPort(IRTPermissionPort.class);
        if (port != null) {
            port.checkPermission(permissions, callback);
        } else {
            granted(permissions, callback);
        }
    }

    /**
     * The language goes only to the plugin; the fallback ignores it along with the activity.
     */
    public static void checkPermission(Activity activity, String language, String[] permissions, IRequestPermissionCallback callback) {
        IRTPermissionPort port = RTGlobal.INSTANCE.getPort(IRTPermissionPort.class);
        if (port != null) {
            port.checkPermission(language, permissions, callback);
        } else {
            granted(permissions, callback);
        }
    }

    public static boolean hasSelfPermissions(String[] permissions) {
        IRTPermissionPort port = RTGlobal.INSTANCE.getPort(IRTPermissionPort.class);
        if (port != null) {
            return port.hasSelfPermissions(permissions);
        }
        Context context = RTGlobal.INSTANCE.getContext();
        for (String permission : permissions) {
            // A missing context counts as not granted for any non-empty list: {CAMERA} with no
            // context returns false, while an empty list returns true.
            if (context == null || context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without a permission plugin nobody asks the player, so what is missing is reported as
     * refused.
     */
    private static void granted(String[] permissions, IRequestPermissionCallback callback) {
        LogProxy.i("no permission plugin, checking granted permissions only");
        if (hasSelfPermissions(permissions)) {
            callback.requestSuccess("");
        } else {
            // The refusal names every requested permission, granted or not, e.g. "error : a,b"
            // even when only b is missing.
            callback.requestError("error : " + String.join(",", permissions));
        }
    }

    /**
     * The result holds first's items, then second's; a null array throws on its length.
     */
    public static String[] concat(String[] first, String[] second) {
        String[] all = new String[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    public static String getCurProcessName(Context context) {
        // From API 28 the framework gives the process name directly; before that, the running
        // processes are searched for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        // When no running entry matches, the package name is returned.
        return context.getPackageName();
    }

    /**
     * The device id: IMEI is closed to apps since Android 10, so this is the ANDROID_ID.
     */
    public static String getDeviceImei(Context context) {
        // ANDROID_ID can be null, and then it becomes empty text.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The application meta-data value of that name as text, "" when absent.
     */
    public static String getMetaData(Context context, String name) {
        try {
            // Meta-data values keep their manifest type, so String.valueOf turns numbers and
            // booleans into text; an int 5 reads "5".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getAppVersionName(Context context) {
        // If the lookup fails, this returns the empty PackageInfo's null versionName.
        return packageInfo(context).versionName;
    }

    public static String getAppVersionCode(Context context) {
        return String.valueOf(getGameVersionCode(context));
    }

    public static String getGameVersion(Context context) {
        return getAppVersionName(context);
    }

    /**
     * On a failed lookup, the empty PackageInfo gives 0.
     */
    public static int getGameVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /**
     * The active network's type name (WIFI, MOBILE), "NONE" without a connection.
     */
    public static String getCurNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected also reads "NONE".
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * The screen size in pixels as "width*height".
     */
    public static String getScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The metrics follow the current orientation, so a portrait screen gives e.g. "1080*2340"
        // and landscape swaps the two numbers.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static int getTargetSdkVersion() {
        Context context = RTGlobal.INSTANCE.getContext();
        // Without a context, the device's own API level is returned instead of the app's target.
        return context == null ? Build.VERSION.SDK_INT : context.getApplicationInfo().targetSdkVersion;
    }

    public static void runOnMain(Activity activity, Runnable runnable) {
        if (activity != null) {
            // runOnUiThread runs at once when already on the UI thread, while the Handler path
            // always posts, so the runnable runs later even on the main thread.
            activity.runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * True when the screen is in landscape.
     */
    public static boolean screenOrientation(Activity activity) {
        // Falls back to the global context when no activity is given; with neither, the answer is
        // false.
        Context context = activity != null ? activity : RTGlobal.INSTANCE.getContext();
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
