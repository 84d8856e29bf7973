package com.obbedex.ft_sdk_tw.app.sdkInterface;

/**
 * SDK 通知游戏(渠道插件)的事件.
 */
public interface BJMSDKEventListener {

    /** initSdk 完成. */
    void initSuccess();

    /** 只登录 Facebook(社交功能用, 不换 SDK 账号)成功. */
    void onFbOnlyLogin();

    /**
     * 登录完成.
     *
     * @param passport 通行证名
     * @param password 这次登录的凭据(账号服务发的 token), 游戏服务器以它向账号服务核对
     */
    void loginSuccess(String passport, String password);

    /** 登录没有完成(关闭了登录窗口或出错). */
    void loginFailed(String result);

    /** 已注销. */
    void logOut();

    /** 新账号注册成功(注册, 新游客, 首次三方登录). */
    void accountRegisterSuccess();
}
