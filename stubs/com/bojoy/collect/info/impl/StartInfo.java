// Stand-in for the bojoy collection SDK's start bean (com.bojoy.collect.info.impl.StartInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class StartInfo extends BaseInfo {

    public StartInfo(String userId, String sdkVersion) {
        put("userId", userId);
        put("sdkVersion", sdkVersion);
    }
}
