/*
 * Keeps channel, ad code, product id and version as static strings seen by the whole process.
 * There is no instance to pass around, and a read before anything is written returns an empty
 * string rather than null.
 */
package com.jalvivel.foundation.bean;

/**
 * 应用信息, 由 SDK 初始化时写入.
 */
public class AppInfoData {

    private static String channel = "";
    private static String adCode = "";
    private static String productId = "";
    private static String version = "";

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        AppInfoData.channel = channel;
    }

    public static String getAdCode() {
        return adCode;
    }

    public static String getProductId() {
        return productId;
    }

    public static void setProductId(String productId) {
        AppInfoData.productId = productId;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        AppInfoData.version = version;
    }
}
