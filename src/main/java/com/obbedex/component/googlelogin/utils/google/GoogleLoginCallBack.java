package com.obbedex.component.googlelogin.utils.google;

/**
 * Google 登录的结果.
 */
public interface GoogleLoginCallBack {

    /** Google 账号登录成功, token 为 id token. */
    void onGoogleLoginSuccess(String token);

    void onGoogleLoginFail(String error);

    void onGameLoginSuccess();

    void onGameLoginFail(String error);
}
