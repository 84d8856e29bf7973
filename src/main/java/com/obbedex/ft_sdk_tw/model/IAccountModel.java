/*
 * Declares the account-service calls. Each call reports back only through the listener, tagged
 * with the event number listed above, so one listener can serve several calls. Login and token
 * login share event 8.
 */
package com.obbedex.ft_sdk_tw.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 账号服务的请求. 每个结果带上请求事件号交给 listener:
 * 8 登录(含自动登录), 43 游客, 3 注册, 46 邮箱找回密码, 45 邮箱重设密码, 16 账号信息,
 * 15 修改密码, 59 发送绑定邮箱验证码, 9 绑定邮箱, 44 游客转正, 10 三方账号设密码,
 * 64 删除账号, 63 恢复账号, 51 Facebook 登录, 52 Google 登录.
 */
public interface IAccountModel {

    void login(Context context, String username, String password, BaseResultCallbackListener listener);

    /**
     * Guest login by tryKey, reported as event 43.
     */
    void tryLogin(Context context, String tryKey, BaseResultCallbackListener listener);

    /** 以保存的 token 登录. */
    void autoLogin(Context context, String token, BaseResultCallbackListener listener);

    /**
     * Here isResume comes before the listener; in requestGoogleLogin the order is reversed, so
     * check argument order when switching between them.
     */
    void requestFacebookLogin(Context context, String token, boolean isResume, BaseResultCallbackListener listener);

    /**
     * The listener comes before isResume, unlike requestFacebookLogin.
     */
    void requestGoogleLogin(Context context, String token, BaseResultCallbackListener listener, boolean isResume);

    void registerAccount(Context context, String username, String password, String email, BaseResultCallbackListener listener);

    void emailFindPsw(Context context, String email, BaseResultCallbackListener listener);

    /**
     * Takes three Strings in this order: emailKey, new password, user name. Swapped arguments
     * still compile.
     */
    void emailResetPsw(Context context, String emailKey, String password, String username, BaseResultCallbackListener listener);

    void getAccountInfo(Context context, BaseResultCallbackListener listener);

    void changeAccountPwd(Context context, String oldPassword, String newPassword, BaseResultCallbackListener listener);

    /** 让服务器把绑定验证码寄到这个邮箱. */
    void confirmAccountBindEmailVerifyCode(Context context, String email, BaseResultCallbackListener listener);

    /** 绑定邮箱: 邮箱, 账号密码(三方账号没有密码时为空), 邮件里的验证码. */
    void accountBindEmail(Context context, String email, String password, String verifyCode, BaseResultCallbackListener listener);

    /**
     * Turns the current guest account into a regular account with this name and password, reported
     * as event 44.
     */
    void tryChange(Context context, String username, String password, BaseResultCallbackListener listener);

    /**
     * Sets a password on a third-party account, reported as event 10.
     */
    void settingPwdForOtherPlatform(Context context, String password, BaseResultCallbackListener listener);

    /**
     * Deletion needs both the user name and the password, reported as event 64.
     */
    void deleteAccount(Context context, String username, String password, BaseResultCallbackListener listener);

    /**
     * Restores a deleted account by resumeKey, reported as event 63.
     */
    void resumeAccount(Context context, String resumeKey, BaseResultCallbackListener listener);
}
