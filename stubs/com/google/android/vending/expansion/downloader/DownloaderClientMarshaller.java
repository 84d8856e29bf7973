// Stand-in for the APK expansion downloader's client side (com.google.android.vending.expansion.downloader.DownloaderClientMarshaller).
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class DownloaderClientMarshaller {

    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int DOWNLOAD_REQUIRED = 2;

    /** Messages to the client: service connected (obj: its messenger), state (arg1). */
    public static final int MSG_ONSERVICECONNECTED = 10;
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 11;

    /**
     * A stub that hands the downloader's messages to the client on the main thread. While
     * connected it hears from the service of {@code downloaderService}, also one made after
     * connect.
     */
    public static IStub CreateStub(final IDownloaderClient client, final Class<?> downloaderService) {
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_ONSERVICECONNECTED:
                        client.onServiceConnected((Messenger) msg.obj);
                        break;
                    case MSG_ONDOWNLOADSTATE_CHANGED:
                        client.onDownloadStateChanged(msg.arg1);
                        break;
                    default:
                        break;
                }
            }
        });
        return new IStub() {
            @Override
            public Messenger getMessenger() {
                return messenger;
            }

            @Override
            public void connect(Context context) {
                DownloaderService.connect(downloaderService, messenger);
            }

            @Override
            public void disconnect(Context context) {
                DownloaderService.disconnect(downloaderService, messenger);
            }
        };
    }

    /**
     * Starts the download of this version's main expansion file unless it is already in place
     * (then the service reports it delivered). The service runs in the app's process (see
     * {@link DownloaderService}).
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
                                                     Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        int versionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        String fileName = Helpers.getExpansionAPKFileName(context, true, versionCode);
        if (Helpers.doesFileExist(context, fileName, 0, false)) {
            DownloaderService.delivered(serviceClass);
            return NO_DOWNLOAD_REQUIRED;
        }
        DownloaderService.start(serviceClass);
        return DOWNLOAD_REQUIRED;
    }
}
