/*
 * Permission request outcome, reported as a success or error string.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IYCSDKPermissionCallback {
    void requestSuccess(String success);

    void requestError(String error);
}
