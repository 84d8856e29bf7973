/*
 * Declares the account requests that the SDK pages make; the implementation reports each result
 * back to the view it was constructed with.
 */
package com.obbedex.ft_sdk_tw.presenter.account;

import android.content.Context;

/**
 * 账号相关操作, 结果交给创建它的界面.
 */
public interface IAccountPresenter {

    void login(Context context, String username, String password);

    void tryPlay(Context context);

    void autoLogin(Context context, int viewFlag, String account);

    void loadAccountList(Context context);

    void requestFacebookLogin(Context context, String mToken, boolean isResume);

    void requestGooglePlayLogin(Context context, String mToken, boolean isResume);

    void registerAccount(Context context, String userName, String userPwd, String email);

    /**
     * FindPasswordPage calls this with the trimmed email, and its ISendEmailView later receives
     * the emailKey to pass to emailResetPsw.
     */
    void emailFindPsw(Context context, String email);

    void emailResetPsw(Context context, String emailKey, String userPwd, String userName);

    void getAccountInfo(Context context);

    void changeAccountPwd(Context context, String oldpwd, String newpwd);

    void confirmAccountBindEmailVerifyCode(Context context, String code);

    void accountBindEmail(Context context, String username, String pwd, String verifyCodeKey);

    void tryChange(Context context, String username, String pwd);

    void settingPwdForOtherPlatform(Context context, String pwd);

    /**
     * CloseAccountDialog calls this with the current passport name and the password as typed.
     */
    void deleteAccount(Context context, String username, String pwd);

    void resumeAccount(Context context, String resumeKey);
}
