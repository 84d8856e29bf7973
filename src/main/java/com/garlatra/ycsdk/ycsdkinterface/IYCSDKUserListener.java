package com.garlatra.ycsdk.ycsdkinterface;

import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;

/**
 * @Description: 用户回调
 */
public interface IYCSDKUserListener {

    /**
     * ycsdk 初始化成功
     */
    void ycsdkInitSuccess();

    /**
     * ycsdk 注册成功
     */
    void ycsdkRegisterSuccess();

    /**
     * The whole server info payload arrives as one string. Its format is set by the sender.
     */
    void sendServerInfo(String sendServerInfo);

    /**
     * ycsdk 初始化失败
     *
     * @param msg
     */
    void ycsdkInitError(String msg);

    /**
     * ycsdk 登录成功
     *
     * @param userInfo
     */
    void ycsdkLoginSuccess(YCSDKUserInfo userInfo);

    /**
     * ycsdk 登录失败
     *
     * @param msg
     */
    void ycsdkLoginError(String msg);

    /**
     * ycsdk 取消登录
     */
    void ycsdkLoginCancel();

    /**
     * ycsdk 登出
     */
    void ycsdkLogout();

    /**
     * ycsdk 支付成功
     */
    void ycsdkPaySuccess();

    /**
     * ycsdk 支付成功，并返回订单ID
     *
     * @param orderId 订单id
     */
    void ycsdkPaySuccess(String orderId, String price);

    /**
     * ycsdk 支付成功，并返回订单ID和交易数据
     *
     * @param orderId 订单id
     * @param trans   交易数据
     */
    void ycsdkPaySuccess(String orderId, String price, String trans);

    /**
     * ycsdk 支付失败
     *
     * @param msg 失败原因
     */
    void ycsdkPayError(String msg);

    /**
     * ycsdk 取消支付
     */
    void ycsdkPayCancel();

    /**防沉迷 已实名*/
    void isOk();

    /**防沉迷 未实名*/
    void isNonage();

    /**防沉迷 请求发生异常*/
    void isError();

    /**当sdk第一次登入，告诉游戏登入成功*/
    void sdkLoginSuccess();

   /**
    * The push token arrives as a plain string. Every implementer of this listener must define it,
    * even if push is unused, because the interface gives no default.
    */
   void pushCallback(String tokenMsg);
}
