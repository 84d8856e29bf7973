// Stand-in for the bojoy collection SDK's button/page event bean (com.bojoy.collect.info.impl.EventInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class EventInfo extends BaseInfo {

    public void setEd(String ed) {
        put("ed", ed);
    }

    public void setEb(String eb) {
        put("eb", eb);
    }

    public void setEp(String ep) {
        put("ep", ep);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public void setSdkVersion(String sdkVersion) {
        put("sdkVersion", sdkVersion);
    }

    public void setPd(String pd) {
        put("pd", pd);
    }
}
