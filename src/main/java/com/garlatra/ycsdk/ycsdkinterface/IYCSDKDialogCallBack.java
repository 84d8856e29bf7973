package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: 异步 框
 */
public interface IYCSDKDialogCallBack {

    /**
     * Two-button result. Neither method carries any data.
     */
    void cancel();

    void ok();
}
