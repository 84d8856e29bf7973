/*
 * Notifies that an SDK account bind succeeded.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IYCSDKOtherListener {

    void ycsdkBindSuccess();
}
