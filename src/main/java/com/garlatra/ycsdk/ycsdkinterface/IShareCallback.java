package com.garlatra.ycsdk.ycsdkinterface;

/**
 * Result of a share; held in YCSDKUserInfo until the plugin answers through ICallback.
 */
public interface IShareCallback {
    void shareSuccess();

    void shareError(String msg);
}
