package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: obb 下载进度回调
 */
public interface IObbCallback {

    /**
     * Every value, including progress, arrives as a string. Parse progress before doing
     * arithmetic.
     */
    void schedule(String url, String path, String obbName, String obbType, String progress);
}
