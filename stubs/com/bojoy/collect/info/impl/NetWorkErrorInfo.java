// Stand-in for the bojoy collection SDK's network-error bean (com.bojoy.collect.info.impl.NetWorkErrorInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class NetWorkErrorInfo extends BaseInfo {

    public NetWorkErrorInfo() {
    }

    public NetWorkErrorInfo(String askType, String askUrl, String errorCode, String sdkVersion, String userId, String errorMsg) {
        setAskType(askType);
        setAskUrl(askUrl);
        setErrorCode(errorCode);
        setSdkVersion(sdkVersion);
        put("userId", userId);
        setErrorMsg(errorMsg);
    }

    public void setAskType(String askType) {
        put("askType", askType);
    }

    public void setAskUrl(String askUrl) {
        put("askUrl", askUrl);
    }

    public void setErrorCode(String errorCode) {
        put("errorCode", errorCode);
    }

    public void setErrorMsg(String errorMsg) {
        put("errorMsg", errorMsg);
    }

    public void setSdkVersion(String sdkVersion) {
        put("sdkVersion", sdkVersion);
    }

    public void setSdkChannel(String sdkChannel) {
        put("sdkChannel", sdkChannel);
    }
}
