// Stand-in for the APK expansion downloader's service (com.google.android.vending.expansion.downloader.impl.DownloaderService).
package com.google.android.vending.expansion.downloader.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The expansion downloader's service, kept in the app's own process (no Android service). The
 * addresses of the expansion files come only from the Google Play licence check made with the
 * app's licence key ({@link #getPublicKey()}); the licence server is stood in by a refusal of
 * every request, so a missing file ends in STATE_FAILED_UNLICENSED and nothing is downloaded.
 * A file already in place is reported STATE_COMPLETED. The app subclass named to
 * startDownloadServiceIfRequired keys the service; a stub connected for that class gets the
 * service's messenger and, once the client has sent its own messenger, the current state and
 * every change.
 */
public abstract class DownloaderService {

    private static final String TAG = "DownloaderService";
    private static final Map<Class<?>, DownloaderService> services = new HashMap<>();
    private static final Map<Class<?>, Messenger> stubs = new HashMap<>();

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DownloaderServiceMarshaller.MSG_CLIENT_UPDATED) {
                setClient((Messenger) msg.obj);
            }
        }
    });
    private Messenger client;
    private int state = IDownloaderClient.STATE_IDLE;

    /** The app's licence key, sent with the licence request. */
    public abstract String getPublicKey();

    /** The expansion file is in place: the service of this class reports the download completed. */
    public static void delivered(Class<?> serviceClass) {
        DownloaderService service = service(serviceClass);
        if (service != null) {
            service.report(IDownloaderClient.STATE_COMPLETED);
        }
    }

    /** Asks for the expansion files' addresses; the licence server refuses, so nothing is fetched. */
    public static void start(Class<?> serviceClass) {
        DownloaderService service = service(serviceClass);
        if (service == null) {
            return;
        }
        service.report(IDownloaderClient.STATE_FETCHING_URL);
        String key = service.getPublicKey();
        Log.i(TAG, "licence request with a key of " + (key == null ? 0 : key.length()) + " characters: not licensed");
        service.report(IDownloaderClient.STATE_FAILED_UNLICENSED);
    }

    public static void connect(Class<?> serviceClass, Messenger stub) {
        DownloaderService service;
        synchronized (DownloaderService.class) {
            stubs.put(serviceClass, stub);
            service = services.get(serviceClass);
        }
        if (service != null) {
            send(stub, DownloaderClientMarshaller.MSG_ONSERVICECONNECTED, 0, service.messenger);
        }
    }

    public static void disconnect(Class<?> serviceClass, Messenger stub) {
        DownloaderService service;
        synchronized (DownloaderService.class) {
            if (stubs.get(serviceClass) == stub) {
                stubs.remove(serviceClass);
            }
            service = services.get(serviceClass);
        }
        if (service != null) {
            service.dropClient();
        }
    }

    /** The service of this class, made (and told to a connected stub) on first use; null if it cannot be made. */
    private static DownloaderService service(Class<?> serviceClass) {
        DownloaderService service;
        Messenger stub;
        synchronized (DownloaderService.class) {
            service = services.get(serviceClass);
            if (service != null) {
                return service;
            }
            try {
                service = serviceClass.asSubclass(DownloaderService.class).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w(TAG, "cannot make " + serviceClass.getName() + ": " + e);
                return null;
            }
            services.put(serviceClass, service);
            stub = stubs.get(serviceClass);
        }
        if (stub != null) {
            send(stub, DownloaderClientMarshaller.MSG_ONSERVICECONNECTED, 0, service.messenger);
        }
        return service;
    }

    private void report(int newState) {
        Messenger target;
        synchronized (this) {
            state = newState;
            target = client;
        }
        Log.i(TAG, "state " + newState);
        if (target != null) {
            send(target, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, newState, null);
        }
    }

    /** The client gets the current state at once, then every change. */
    private void setClient(Messenger newClient) {
        int current;
        synchronized (this) {
            client = newClient;
            current = state;
        }
        send(newClient, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, current, null);
    }

    private synchronized void dropClient() {
        client = null;
    }

    private static void send(Messenger target, int what, int arg1, Object obj) {
        Message message = Message.obtain(null, what, arg1, 0, obj);
        try {
            target.send(message);
        } catch (RemoteException e) {
            Log.w(TAG, "client gone: " + e);
        }
    }
}
