/*
 * Upload result: int response code, string return code and file id.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IYCSDKRecCallback {
    public void uploadCallback(int rspcode, String retcode, String fileId);
}
