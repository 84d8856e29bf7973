package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: check success
 */
public interface IYCSDKTokenCheck {
    /**
     * Only success is reported. There is no failure callback here.
     */
    void checkSuccess(String userInfo);
}
