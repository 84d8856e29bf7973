/*
 * Receives Firebase token refreshes. Each non-empty token is stored in FcmManager, where the login
 * plugin reads it, and is broadcast with action "com.send.fcm.token" under the extra
 * "refreshedToken".
 */
package sdk.proxy.android_android_push_fcm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * fcm 初始化的service用于拿到fcm推送所需要提交的token的借口
 *
 */

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("ContentValues", "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        // A null or empty token is only logged; nothing is stored or broadcast.
        if(token != null && !token.isEmpty()){
            FcmManager.getInstance().setToken(token);

            Intent intents = new Intent("com.send.fcm.token");
            intents.putExtra("refreshedToken",token);
            sendBroadcast(intents);
        }else{
            Log.d("android_push_fcm","token is null");
        }

    }
}
