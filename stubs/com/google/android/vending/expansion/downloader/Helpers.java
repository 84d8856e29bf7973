// Stand-in for the APK expansion downloader's helpers (com.google.android.vending.expansion.downloader.Helpers).
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class Helpers {

    /** A speed in bytes per millisecond as KB/s text, e.g. 2.048f gives "2.00". */
    public static String getSpeedString(float bytesPerMillisecond) {
        return String.format(Locale.US, "%.2f", bytesPerMillisecond * 1000 / 1024);
    }

    /** Progress as a whole percent with its sign, e.g. "37%"; "0%" while the total is unknown. */
    public static String getDownloadProgressPercent(long overallProgress, long overallTotal) {
        if (overallTotal <= 0) {
            return "0%";
        }
        return (overallProgress * 100 / overallTotal) + "%";
    }

    /** "main.<versionCode>.<package>.obb" or "patch.<versionCode>.<package>.obb". */
    public static String getExpansionAPKFileName(Context context, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + context.getPackageName() + ".obb";
    }

    /**
     * The app's expansion files folder, Android/obb/&lt;package&gt; on the shared storage (where
     * the system gives none, the path under the external storage root), or null when no storage
     * is mounted.
     */
    public static String getSaveFilePath(Context context) {
        File dir = context.getObbDir();
        if (dir != null) {
            return dir.getPath();
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return new File(Environment.getExternalStorageDirectory(), "Android/obb/" + context.getPackageName()).getPath();
    }

    /**
     * Whether the expansion file is in place with the given length (0 or less accepts any
     * length); a file of another length is deleted when asked.
     */
    public static boolean doesFileExist(Context context, String fileName, long fileSize, boolean deleteFileOnMismatch) {
        String dir = getSaveFilePath(context);
        if (dir == null) {
            return false;
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return false;
        }
        if (fileSize <= 0 || file.length() == fileSize) {
            return true;
        }
        if (deleteFileOnMismatch) {
            file.delete();
        }
        return false;
    }
}
