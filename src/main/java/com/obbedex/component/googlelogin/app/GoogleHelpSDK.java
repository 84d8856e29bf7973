/*
 * Runs one Google sign-in at a time through a single shared instance. googleLogin stores the
 * callback and opens the sign-in screen. onActivityResult receives the game activity's results and
 * answers that callback once, with the account's id token or with the status text. A second
 * googleLogin before a result arrives replaces the stored callback, so only the latest caller
 * hears back.
 */
package com.obbedex.component.googlelogin.app;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.obbedex.component.googlelogin.utils.google.GoogleLoginCallBack;
import com.obbedex.ft_sdk_tw.utils.SdkUtils;

/**
 * Google 账号登录: 打开 Google 的登录画面, 取得 id token(给字符串资源 server_client_id 的服务端)
 * 交给回调. 结果经游戏 Activity 的 onActivityResult(请求码 9001) 回来.
 */
public class GoogleHelpSDK {

    private static final int REQUEST_CODE_GOOGLE_LOGIN = 9001;
    private static final GoogleHelpSDK instance = new GoogleHelpSDK();

    private GoogleLoginCallBack callBack;

    public static GoogleHelpSDK getInstance() {
        return instance;
    }

    public void googleLogin(Activity activity, GoogleLoginCallBack callBack) {
        this.callBack = callBack;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(SdkUtils.getString(activity, "server_client_id"))
                .build();
        GoogleApiClient client = new GoogleApiClient.Builder(activity).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(client), REQUEST_CODE_GOOGLE_LOGIN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, and so is any result that arrives after the
        // stored callback has been used.
        if (requestCode != REQUEST_CODE_GOOGLE_LOGIN || callBack == null) {
            return;
        }
        GoogleLoginCallBack target = callBack;
        // Cleared before either callback runs, so each login reports at most once, even if the
        // callback starts a new login.
        callBack = null;
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        String token = result != null && result.isSuccess() && result.getSignInAccount() != null ? result.getSignInAccount().getIdToken() : null;
        // A success without an account, or with a null or empty token, counts as failure. The
        // failure text is the status as a string, or "null" when the intent held no result.
        if (token != null && token.length() > 0) {
            target.onGoogleLoginSuccess(token);
        } else {
            target.onGoogleLoginFail(String.valueOf(result != null ? result.getStatus() : null));
        }
    }
}
