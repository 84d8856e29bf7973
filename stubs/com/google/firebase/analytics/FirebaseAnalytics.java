// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Unlike the public class, this stub offers no logEvent.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
            Log.i("FirebaseAnalytics", "analytics started for " + context.getPackageName());
        }
        return instance;
    }
}
