// Stand-in for the bojoy collection SDK's game-download bean (com.bojoy.collect.info.impl.GameDownloadInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class GameDownloadInfo extends BaseInfo {

    public void setEventType(String eventType) {
        put("eventType", eventType);
    }

    public void setPatchId(String patchId) {
        put("patchId", patchId);
    }

    public void setProcessState(String processState) {
        put("processState", processState);
    }

    public void setAdId(String adId) {
        put("adId", adId);
    }

    public void setAppVersion(String appVersion) {
        put("appVersion", appVersion);
    }

    public void setErrorCode(String errorCode) {
        put("errorCode", errorCode);
    }

    public void setErrorInfo(String errorInfo) {
        put("errorInfo", errorInfo);
    }

    public void setProductId(String productId) {
        put("productId", productId);
    }

    public void setSdkChannel(String sdkChannel) {
        put("sdkChannel", sdkChannel);
    }

    public void setURL(String url) {
        put("url", url);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public void setSdkVersion(String sdkVersion) {
        put("sdkVersion", sdkVersion);
    }

    public void setExtraParams(String extraParams) {
        put("extraParams", extraParams);
    }
}
