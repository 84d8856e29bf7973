// Stand-in for the APK expansion downloader's progress report (com.google.android.vending.expansion.downloader.DownloadProgressInfo).
package com.google.android.vending.expansion.downloader;

/**
 * Bytes in all, bytes so far, and speed in bytes per millisecond. The stand-in never downloads
 * (the licence check refuses first), so no progress is reported.
 */
public class DownloadProgressInfo {

    public long mOverallTotal;
    public long mOverallProgress;
    public float mCurrentSpeed;
}
