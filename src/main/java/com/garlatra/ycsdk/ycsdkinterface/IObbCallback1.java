package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: obb 下载进度回调
 */
public interface IObbCallback1 {

    /**
     * Adds pause state and patch name. Progress still arrives as a string.
     */
    void schedule(String url, String type, String name, String number, String progress, boolean isPause, String patchName);
}
