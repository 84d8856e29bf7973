// Stand-in for the APK expansion downloader's service proxy maker (com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller).
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class DownloaderServiceMarshaller {

    /** Message to the service carrying (in obj) the client's messenger. */
    public static final int MSG_CLIENT_UPDATED = 1;

    /** A proxy that talks to the downloader service through its messenger. */
    public static IDownloaderService CreateProxy(final Messenger service) {
        return clientMessenger -> {
            Message message = Message.obtain(null, MSG_CLIENT_UPDATED);
            message.obj = clientMessenger;
            try {
                service.send(message);
            } catch (RemoteException e) {
                Log.w("DownloaderService", "service gone: " + e);
            }
        };
    }
}
