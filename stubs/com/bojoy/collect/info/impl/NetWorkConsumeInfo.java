// Stand-in for the bojoy collection SDK's network-time bean (com.bojoy.collect.info.impl.NetWorkConsumeInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class NetWorkConsumeInfo extends BaseInfo {

    public NetWorkConsumeInfo(String askType, String askUrl, String time) {
        put("askType", askType);
        put("askUrl", askUrl);
        put("time", time);
    }
}
