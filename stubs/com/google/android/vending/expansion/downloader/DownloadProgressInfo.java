// Stand-in for the APK expansion downloader's progress report (com.google.android.vending.expansion.downloader.DownloadProgressInfo).
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {

    /** Bytes in all, bytes so far, estimated milliseconds left, and speed in bytes per millisecond. */
    public long mOverallTotal;
    public long mOverallProgress;
    public long mTimeRemaining;
    public float mCurrentSpeed;

    public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
        mOverallTotal = overallTotal;
        mOverallProgress = overallProgress;
        mTimeRemaining = timeRemaining;
        mCurrentSpeed = currentSpeed;
    }
}
