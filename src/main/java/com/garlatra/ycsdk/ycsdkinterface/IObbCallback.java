package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: obb 下载进度回调
 */
public interface IObbCallback {

    /**
     * Every value, including percent, arrives as a string. Parse percent before doing
     * arithmetic.
     */
    void schedule(String totalSize, String currentSize, String speed, String percent, String msg);
}
