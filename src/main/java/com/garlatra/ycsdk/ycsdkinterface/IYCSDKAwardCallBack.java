/*
 * Receives gift-award results: one error method with an int code and message, and one success
 * method per request type, with result data, lists included, passed as strings.
 */
package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: 礼包回调
 */
public interface IYCSDKAwardCallBack {
    void onError(int errorCode, String errorMassage);

    void onAwardIndoSuccess(String isFirstActive, String checkOrder, String active, String list);

    void onTakeAwardSuccess(String checkOrder, String id, String cid, String data);

    void onInviteActiveSuccess(String error);

    void onInviteInfoSuccess(String qrImg, String code, String info, String list);

    void onAwardInvitedRoleInfoList(String list);



}
