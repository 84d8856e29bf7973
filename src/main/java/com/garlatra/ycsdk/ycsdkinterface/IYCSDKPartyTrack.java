/*
 * Third-party analytics hooks for login, registration, level, purchase and custom events or
 * parameters, plus advertising ID settings. Values, price included, are passed as strings;
 * doPartySetGooglePlayAdId takes the ad id with a boolean isLAT flag.
 */
package com.garlatra.ycsdk.ycsdkinterface;

/**
 * 第三方统计
 */
public interface IYCSDKPartyTrack {
    /**
     * 登陆统计
     */
    void doPartyLogin(String loginType);
    /**
     * 注册统计
     */
    void doPartyRegister(String loginType);
    /**自定义事件统计*/
    void doPartyCustomEvent(String key,String value);
    /**等级统计
     * */
    void doPartyLevel(String level);

    /**
     * 支付统计
     * @param itemName
     * @param itemPrice
     * @param currency
     */
    void doPartyBuy(String itemName,String itemPrice,String currency);

    void doPartyCustomParam(String key,String value);

    void doPartySetGooglePlayAdId(String google_id,boolean isLAT);

    void doPartyDisableAdOptimize();
}
