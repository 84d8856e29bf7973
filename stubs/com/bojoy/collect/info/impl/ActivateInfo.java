// Stand-in for the bojoy collection SDK's activation bean (com.bojoy.collect.info.impl.ActivateInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class ActivateInfo extends BaseInfo {

    public ActivateInfo(String gameCode, String channel, String adCode, String sdkVersion, String appVersion) {
        put("gameCode", gameCode);
        put("channel", channel);
        put("adCode", adCode);
        put("sdkVersion", sdkVersion);
        put("appVersion", appVersion);
    }
}
