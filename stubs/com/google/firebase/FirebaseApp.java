// Stand-in for Firebase's app object (com.google.firebase.FirebaseApp); no Firebase service is reached.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Holds the application context for the other Firebase stand-ins. Starting it makes the
 * instance-id token at once, as the app's start does with Firebase.
 */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        boolean first;
        synchronized (FirebaseApp.class) {
            first = defaultApp == null;
            if (first) {
                defaultApp = new FirebaseApp(context.getApplicationContext());
            }
        }
        if (first) {
            FirebaseInstanceId.getInstance().getToken();
        }
        return defaultApp;
    }

    /** The started app, or null while none has been started. */
    public static synchronized FirebaseApp getDefault() {
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
