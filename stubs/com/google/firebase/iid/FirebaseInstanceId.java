// Stand-in for Firebase instance ids (com.google.firebase.iid.FirebaseInstanceId): the token is made here and kept.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * The push token is generated once and kept in SharedPreferences (only in memory while no
 * FirebaseApp has started). When a new token is made, the app's instance-id service is started
 * with {@link FirebaseInstanceIdService#ACTION_INSTANCE_ID_EVENT}, so its onTokenRefresh runs.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        FirebaseApp app = FirebaseApp.getDefault();
        Context context = app == null ? null : app.getApplicationContext();
        boolean made = false;
        synchronized (this) {
            if (token == null && context != null) {
                token = prefs(context).getString("token", null);
            }
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
                made = true;
            }
            if (context != null && !token.equals(prefs(context).getString("token", null))) {
                prefs(context).edit().putString("token", token).apply();
            }
        }
        if (made && context != null) {
            try {
                context.startService(new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT)
                        .setPackage(context.getPackageName()));
            } catch (RuntimeException e) {
                Log.w("FirebaseInstanceId", "no instance-id service to tell: " + e);
            }
        }
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("firebase_iid_standin", Context.MODE_PRIVATE);
    }
}
