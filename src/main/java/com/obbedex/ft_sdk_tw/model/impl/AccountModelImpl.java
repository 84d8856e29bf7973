/*
 * Every account call follows the same steps. It starts from a fresh copy of the base parameters,
 * adds its own fields, and posts to a fixed path through SdkRequest with the event number the
 * listener will receive. Password login and token login both use event 8, so a listener tells them
 * apart by the api path that is also passed back. Only the Facebook call also reads the Facebook
 * SDK's current token, to add the user id.
 */
package com.obbedex.ft_sdk_tw.model.impl;

import android.content.Context;

import com.facebook.AccessToken;
import com.obbedex.ft_sdk_tw.app.tools.ParamsTools;
import com.obbedex.ft_sdk_tw.model.IAccountModel;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * 账号服务的请求, 都以 POST 表单发到 {serviceSDKDomain}/gf/sdk/passport/*.do.
 */
public class AccountModelImpl implements IAccountModel {

    private static final String API_LOGIN = "/gf/sdk/passport/auth.do";
    private static final String API_TOKEN_LOGIN = "/gf/sdk/passport/tokenauth.do";
    private static final String API_TRY_LOGIN = "/gf/sdk/passport/tryplay.do";
    private static final String API_FACEBOOK_LOGIN = "/gf/sdk/passport/facebook.do";
    private static final String API_GOOGLE_LOGIN = "/gf/sdk/passport/google.do";
    private static final String API_REGISTER = "/gf/sdk/passport/register.do";
    private static final String API_FIND_PWD = "/gf/sdk/passport/findpwd.do";
    private static final String API_RESET_PWD = "/gf/sdk/passport/resetpwd.do";
    private static final String API_INFO = "/gf/sdk/passport/info.do";
    private static final String API_CHANGE_PWD = "/gf/sdk/passport/changepwd.do";
    private static final String API_BIND_CODE = "/gf/sdk/passport/bindcode.do";
    private static final String API_BIND_EMAIL = "/gf/sdk/passport/bindemail.do";
    private static final String API_TRY_CHANGE = "/gf/sdk/passport/trychange.do";
    private static final String API_SET_PWD = "/gf/sdk/passport/setpwd.do";
    private static final String API_DELETE = "/gf/sdk/passport/delete.do";
    private static final String API_RESUME = "/gf/sdk/passport/resume.do";

    /**
     * Returns a new map on each call, so keys added for one request never appear in another.
     */
    private Map<String, String> params(Context context) {
        return ParamsTools.getInstance().getBaseParams(context);
    }

    @Override
    public void login(Context context, String username, String password, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("userName", username);
        params.put("password", password);
        // Event 8, the same number used by autoLogin.
        SdkRequest.post(context, API_LOGIN, params, 8, listener);
    }

    @Override
    public void tryLogin(Context context, String tryKey, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("tryKey", tryKey);
        // Only tryKey is added to the base parameters.
        SdkRequest.post(context, API_TRY_LOGIN, params, 43, listener);
    }

    @Override
    public void autoLogin(Context context, String token, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // Replaces the base token key, which holds the current passport's token, with the saved
        // token passed in, so only one token is sent.
        params.put("token", token);
        SdkRequest.post(context, API_TOKEN_LOGIN, params, 8, listener);
    }

    @Override
    public void requestFacebookLogin(Context context, String token, boolean isResume, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("accessToken", token);
        // 账号服务以 Facebook 用户 id 认出同一个人; 用户 id 取自这个 token 所属的登录
        AccessToken current = AccessToken.getCurrentAccessToken();
        // userId is filled only when the token passed in equals the Facebook SDK's current token.
        // With a null token, no current login or a different token, it is "". For example, a token
        // from an earlier session is sent with an empty userId.
        params.put("userId", current != null && token != null && token.equals(current.getToken()) ? current.getUserId() : "");
        // isResume is sent as "1" or "0".
        params.put("isResume", isResume ? "1" : "0");
        SdkRequest.post(context, API_FACEBOOK_LOGIN, params, 51, listener);
    }

    @Override
    public void requestGoogleLogin(Context context, String token, BaseResultCallbackListener listener, boolean isResume) {
        Map<String, String> params = params(context);
        // Google's token is sent under idToken, while Facebook's goes under accessToken.
        params.put("idToken", token);
        params.put("isResume", isResume ? "1" : "0");
        SdkRequest.post(context, API_GOOGLE_LOGIN, params, 52, listener);
    }

    @Override
    public void registerAccount(Context context, String username, String password, String email, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("userName", username);
        params.put("password", password);
        params.put("email", email);
        // Registration sends the name, password and email, reported as event 3.
        SdkRequest.post(context, API_REGISTER, params, 3, listener);
    }

    @Override
    public void emailFindPsw(Context context, String email, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("email", email);
        // Asks the service to start password recovery for this email, reported as event 46.
        SdkRequest.post(context, API_FIND_PWD, params, 46, listener);
    }

    @Override
    public void emailResetPsw(Context context, String emailKey, String password, String username, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("emailKey", emailKey);
        params.put("password", password);
        params.put("userName", username);
        // The emailKey from the recovery step is sent together with the new password and the user
        // name.
        SdkRequest.post(context, API_RESET_PWD, params, 45, listener);
    }

    @Override
    public void getAccountInfo(Context context, BaseResultCallbackListener listener) {
        // Sends only the base parameters; the account is identified by the uid and token already
        // in them.
        SdkRequest.post(context, API_INFO, params(context), 16, listener);
    }

    @Override
    public void changeAccountPwd(Context context, String oldPassword, String newPassword, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("oldPassword", oldPassword);
        // The new password goes under the plain password key, next to oldPassword.
        params.put("password", newPassword);
        SdkRequest.post(context, API_CHANGE_PWD, params, 15, listener);
    }

    @Override
    public void confirmAccountBindEmailVerifyCode(Context context, String email, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("email", email);
        // Requests the bind code for this email; accountBindEmail later sends that code.
        SdkRequest.post(context, API_BIND_CODE, params, 59, listener);
    }

    @Override
    public void accountBindEmail(Context context, String email, String password, String verifyCode, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("email", email);
        // The password is sent as given, even when empty for a third-party account.
        params.put("password", password);
        params.put("verifyCode", verifyCode);
        SdkRequest.post(context, API_BIND_EMAIL, params, 9, listener);
    }

    @Override
    public void tryChange(Context context, String username, String password, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("userName", username);
        params.put("password", password);
        // Sends the chosen name and password for the current guest account.
        SdkRequest.post(context, API_TRY_CHANGE, params, 44, listener);
    }

    @Override
    public void settingPwdForOtherPlatform(Context context, String password, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("password", password);
        // Only the password is added; the account comes from the base uid and token.
        SdkRequest.post(context, API_SET_PWD, params, 10, listener);
    }

    @Override
    public void deleteAccount(Context context, String username, String password, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("userName", username);
        params.put("password", password);
        // Both credentials are sent with the delete request.
        SdkRequest.post(context, API_DELETE, params, 64, listener);
    }

    @Override
    public void resumeAccount(Context context, String resumeKey, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("resumeKey", resumeKey);
        // Only resumeKey is added to the base parameters.
        SdkRequest.post(context, API_RESUME, params, 63, listener);
    }
}
