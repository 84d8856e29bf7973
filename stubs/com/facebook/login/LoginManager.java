// Stand-in for Facebook login (com.facebook.login.LoginManager); the Facebook service is not rebuilt.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.StandInDialog;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.UUID;

/**
 * Login answers as the user chooses in a plain dialog: "Log in" gives an access token for this
 * install's generated Facebook user id (kept in SharedPreferences), "Cancel" or back gives
 * onCancel. An app without the com.facebook.sdk.ApplicationId meta-data, or an activity that
 * cannot show the dialog, gives onError.
 */
public class LoginManager {

    private static final String TAG = "FacebookStandIn";
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        if (target == null) {
            Log.w(TAG, "login without a registered callback");
            return;
        }
        String problem = StandInDialog.cannotShow(activity);
        if (problem == null && FacebookSdk.getApplicationId(activity) == null) {
            problem = "no com.facebook.sdk.ApplicationId meta-data in the manifest";
        }
        if (problem != null) {
            target.onError(new FacebookException(problem));
            return;
        }
        StandInDialog.ask(activity, "Facebook", "Log in with Facebook?" + (permissions == null ? "" : "\n" + permissions),
                "Log in",
                () -> {
                    AccessToken token = new AccessToken(UUID.randomUUID().toString().replace("-", ""), userId(activity));
                    AccessToken.setCurrentAccessToken(token);
                    Log.i(TAG, "login confirmed, user " + token.getUserId());
                    target.onSuccess(new LoginResult(token));
                },
                () -> {
                    Log.i(TAG, "login cancelled");
                    target.onCancel();
                });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** This install's Facebook user id: a 15-digit number made on first login and kept. */
    private static String userId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("facebook_standin", Context.MODE_PRIVATE);
        String id = sp.getString("user_id", null);
        if (id == null) {
            id = String.valueOf(100000000000000L + (long) (new SecureRandom().nextDouble() * 899999999999999L));
            sp.edit().putString("user_id", id).apply();
        }
        return id;
    }
}
