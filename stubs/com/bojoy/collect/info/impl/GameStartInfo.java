// Stand-in for the bojoy collection SDK's game-start bean (com.bojoy.collect.info.impl.GameStartInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class GameStartInfo extends BaseInfo {

    public void setEventId(String eventId) {
        put("eventId", eventId);
    }

    public void setStartUpType(String startUpType) {
        put("startUpType", startUpType);
    }

    public void setExtraParams(String extraParams) {
        put("extraParams", extraParams);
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
}
