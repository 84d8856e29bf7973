/*
 * Wraps Facebook login around one CallbackManager created with the singleton. init wires a button
 * to login, and login registers the given callback with LoginManager and then starts the login.
 * The host must forward onActivityResult here for the callback to fire. FacebookShareUtil
 * registers its dialogs on the same manager.
 */
package com.obbedex.ft_sdk_tw.utils.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obbedex.ft_sdk_tw.widget.FacebookLoginButton;

import java.util.Collections;

/**
 * Facebook 登录. 所有 Facebook 结果经同一个 CallbackManager 回来, SDK 把 onActivityResult 转给它.
 */
public class FacebookLoginUtil {

    private static final FacebookLoginUtil instance = new FacebookLoginUtil();

    /**
     * Created once when the class loads; the share and invite dialogs reuse it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static FacebookLoginUtil getInstance() {
        return instance;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /** 点按钮时以 Facebook 登录, 结果交给 callback. */
    public void init(final Context context, FacebookLoginButton button, final FacebookCallback<LoginResult> callback) {
        // A null button leaves nothing wired.
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, or the cast throws ClassCastException when the
                // button is clicked.
                login((Activity) context, callback);
            }
        });
    }

    /** 以 Facebook 登录(读取公开资料). */
    public void login(Activity activity, FacebookCallback<LoginResult> callback) {
        // Registered on every login call, before the login starts.
        LoginManager.getInstance().registerCallback(callbackManager, callback);
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding from the host activity, no login, share or invite callback
        // fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
