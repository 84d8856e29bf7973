// Stand-in for the bojoy collection SDK's SDK-login bean (com.bojoy.collect.info.impl.SDKLoginInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class SDKLoginInfo extends BaseInfo {

    public void setSdkVersion(String sdkVersion) {
        put("sdkVersion", sdkVersion);
    }

    public void setLoginType(String loginType) {
        put("loginType", loginType);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public void setAccountName(String accountName) {
        put("accountName", accountName);
    }
}
