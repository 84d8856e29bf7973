package com.garlatra.ycsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.ycsdkinterface.IImagePickCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.Util;

/**
 * Helpers of the YC SDK: the roundtable gate, project and device values the game reads, the image
 * pickers and small Android chores. A null Context argument means RTGlobal's context.
 */
public class YCUtil {

    private static Boolean exec = null;

    private static final String GAME_INFO_PREFS = "ycsdk_game_info";
    private static final String GAME_INFO_KEY = "game_info";

    private YCUtil() {
    }

    /**
     * True when the roundtable plugin framework is part of the build. Everything that reaches
     * RTGlobal, RTEvent or RTLifeCycle runs only then.
     */
    public static boolean isExec() {
        if (exec == null) {
            try {
                Class.forName("sdk.roundtable.base.RTGlobal");
                exec = true;
            } catch (ClassNotFoundException e) {
                exec = false;
            }
        }
        return exec;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, as the YC server signs its requests.
     */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shows a long toast on the main thread, from whatever thread it is called.
     */
    public static void toast(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks a string resource up by name; an unknown name gives "".
     */
    public static String getString(Context context, String name) {
        Context ctx = context(context);
        if (ctx == null) {
            return "";
        }
        int id = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
        return id == 0 ? "" : ctx.getString(id);
    }

    public static String getYCVersion(Context context) {
        return getString(context, "ycsdk_version");
    }

    /**
     * The first plugin of ycPlugins in sdk.xml.
     */
    public static String getChannelCode(Context context) {
        return YCSDKUserInfo.INSTANCE.getYcChannelCode();
    }

    public static String getChannelVersion() {
        if (!isExec()) return "";
        return RTGlobal.INSTANCE.getProjectInfo().getSdkVersion();
    }

    public static String getProjectId() {
        return YCSDKUserInfo.INSTANCE.getYcAppid();
    }

    public static String getADCode(Context context) {
        return YCSDKUserInfo.INSTANCE.getYcAdcode();
    }

    public static String getGameVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = packageInfo(null);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * buglyId from sdk.xml: null when not set (the manifest's id is used then), "0" turns crash
     * reporting off.
     */
    public static String getBuglyId() {
        Map<String, String> map = YCSDKUserInfo.INSTANCE.getSdkXml(context(null));
        return map == null ? null : map.get("buglyId");
    }

    /**
     * CRC32 of classes.dex in the installed package, as decimal text; "" when it cannot be read.
     */
    public static String getCrcValue() {
        Context ctx = context(null);
        if (ctx == null) {
            return "";
        }
        try (ZipFile zip = new ZipFile(ctx.getPackageCodePath())) {
            ZipEntry dex = zip.getEntry("classes.dex");
            return dex == null ? "" : String.valueOf(dex.getCrc());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The text last stored by saveGameInfo, "" before that.
     */
    public static String getGameInfo(Context context) {
        Context ctx = context(context);
        if (ctx == null) {
            return "";
        }
        return ctx.getSharedPreferences(GAME_INFO_PREFS, Context.MODE_PRIVATE).getString(GAME_INFO_KEY, "");
    }

    public static void saveGameInfo(Context context, String info) {
        Context ctx = context(context);
        if (ctx == null) {
            return;
        }
        SharedPreferences.Editor editor = ctx.getSharedPreferences(GAME_INFO_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(GAME_INFO_KEY, info);
        editor.apply();
    }

    public static boolean isEmulator(Context context) {
        return DeviceUtil.isSimulator();
    }

    public static String getBatteryLevel() {
        return YCSDKUserInfo.INSTANCE.getBatteryLevel();
    }

    public static boolean getIsCharging() {
        return YCSDKUserInfo.INSTANCE.isCharging();
    }

    public static String getSDTotalSize(Context context) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return formatSize(context, stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    public static String getSDAvailableSize(Context context) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return formatSize(context, stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }

    /**
     * No screen-recording plugin is part of this build, so nothing is being recorded: state "0".
     */
    public static String getRecRecordState() {
        return "0";
    }

    public static String getRecLastVideoDuration() {
        return "0";
    }

    public static String getRecLastVideoFileSize() {
        return "0";
    }

    public static String getRecUploadProgress(String taskId) {
        return "0";
    }

    /**
     * Opens the image plugin's single picker, with cropping when asked; a null activity means
     * RTGlobal's. The plugin answers with the picked image's JSON, whose "path" is passed on.
     */
    public static void openPicker(Activity activity, boolean crop, final IImagePickCallback callback) {
        if (!isExec()) return;
        JSONObject options = new JSONObject();
        options.put("cropping", crop);
        RTEvent.INSTANCE.openPicker(activity == null ? RTGlobal.INSTANCE.getActivity() : activity, options, new ICommonCallBack() {
            @Override
            public void success(Object... objects) {
                JSONObject image = (JSONObject) objects[0];
                List<String> paths = new ArrayList<>();
                paths.add(image.getString("path"));
                callback.onSuccss(paths);
            }

            @Override
            public void fail(Object... objects) {
                callback.onFail();
            }
        }).exec();
    }

    /**
     * Opens the image plugin's multi picker without camera; quality is in tens (8 means 80). The
     * plugin answers with the list of image paths.
     */
    public static void openMultiPicker(Activity activity, String maxCount, String quality, String value, final IImagePickCallback callback) {
        if (!isExec()) return;
        RTEvent.INSTANCE.openMultiPicker(activity == null ? RTGlobal.INSTANCE.getActivity() : activity, maxCount, quality, false, value, new ICommonCallBack() {
            @Override
            public void success(Object... objects) {
                callback.onSuccss((List<String>) objects[0]);
            }

            @Override
            public void fail(Object... objects) {
                callback.onFail();
            }
        }).exec();
    }

    /**
     * Has the media scanner index the file so it shows in the gallery; a missing file throws.
     */
    public static void scanMediaToPhoto(String path) throws FileNotFoundException {
        if (path == null || !new File(path).exists()) {
            throw new FileNotFoundException(path);
        }
        MediaScannerConnection.scanFile(context(null), new String[]{path}, null, null);
    }

    /**
     * Closes the game at once: finishes the activity and ends the process.
     */
    public static void exitGame() {
        Activity activity = isExec() ? RTGlobal.INSTANCE.getActivity() : YCSDKUserInfo.INSTANCE.getActivity();
        if (activity != null) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }

    private static Context context(Context context) {
        if (context != null) {
            return context;
        }
        return isExec() ? RTGlobal.INSTANCE.getContext() : null;
    }

    private static PackageInfo packageInfo(Context context) {
        Context ctx = context(context);
        if (ctx == null) {
            return null;
        }
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String formatSize(Context context, long bytes) {
        Context ctx = context(context);
        return ctx == null ? String.valueOf(bytes) : Formatter.formatFileSize(ctx, bytes);
    }

    /**
     * Device values for the game.
     */
    public static class DeviceUtil {

        private DeviceUtil() {
        }

        public static int getVersion() {
            return Build.VERSION.SDK_INT;
        }

        public static String getModel() {
            return Build.MODEL;
        }

        /**
         * The wlan0 hardware address as aa:bb:cc:dd:ee:ff, "" when there is none.
         */
        public static String getMac() {
            try {
                NetworkInterface wlan = NetworkInterface.getByName("wlan0");
                byte[] address = wlan == null ? null : wlan.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    builder.append(String.format("%02x", b & 0xff));
                }
                return builder.toString();
            } catch (Exception e) {
                return "";
            }
        }

        public static String getDeviceImei() {
            Context ctx = context(null);
            return ctx == null ? "" : Util.getDeviceImei(ctx);
        }

        /**
         * Judged from the build fingerprint, model and product names emulators report.
         */
        public static boolean isSimulator() {
            return Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.PRODUCT.contains("sdk")
                    || Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu");
        }
    }
}
