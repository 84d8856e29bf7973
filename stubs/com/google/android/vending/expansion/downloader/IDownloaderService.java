// Stand-in for the APK expansion downloader's service interface (com.google.android.vending.expansion.downloader.IDownloaderService).
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {

    /** Gives the service the messenger that its state and progress reports go to. */
    void onClientUpdated(Messenger clientMessenger);
}
