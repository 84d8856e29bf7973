package com.garlatra.ycsdk.ycsdkinterface;

/**
 * Screen recording: start, stop, upload a recorded file and cancel an upload by its handle.
 */
public interface IYCSDKRec {
    void startRecRecord(String path, String env);

    void stopRecRecord();

    void uploadRecRecord(String uploadUrl, String nativePath, IYCSDKRecCallback callback);

    void cancelRecUpload(String handle);
}
