package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: obb 下载进度回调
 */
public interface IObbCallback1 {

    /**
     * Adds a status flag and a code. The percent still arrives as a string.
     */
    void schedule(String totalSize, String currentSize, String speed, String percent, String msg, boolean status, String code);
}
