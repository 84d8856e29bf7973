// Stand-in for the bojoy collection SDK's role-creation bean (com.bojoy.collect.info.impl.CreateInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class CreateInfo extends BaseInfo {

    public CreateInfo(String userId, String serverId, String roleId, String sdkVersion) {
        put("userId", userId);
        put("serverId", serverId);
        put("roleId", roleId);
        put("sdkVersion", sdkVersion);
    }
}
