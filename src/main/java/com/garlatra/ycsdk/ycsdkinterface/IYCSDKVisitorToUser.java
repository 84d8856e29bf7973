package com.garlatra.ycsdk.ycsdkinterface;

/**
 * Tells the game that a guest account became a regular one.
 */
public interface IYCSDKVisitorToUser {
    //游客转为正式用户
    void visitorToUserCommon(String msg);

    //第三方游客转为第三方用户
    void visitorToUserThirdParty(String msg);

    //第三方游客转为非第三方，走绑定流程
    void visitorToUserOtherStatus(String msg);
}
