// Stand-in for the bojoy collection SDK's game-login bean (com.bojoy.collect.info.impl.GameLoginInfo).
package com.bojoy.collect.info.impl;

import com.bojoy.collect.info.BaseInfo;

public class GameLoginInfo extends BaseInfo {

    public void setServerId(String serverId) {
        put("serverId", serverId);
    }

    public void setRoleId(String roleId) {
        put("roleId", roleId);
    }

    public void setRoleLevel(String roleLevel) {
        put("roleLevel", roleLevel);
    }

    public void setRoleName(String roleName) {
        put("roleName", roleName);
    }

    public void setRoleProfession(String roleProfession) {
        put("roleProfession", roleProfession);
    }

    public void setSdkVersion(String sdkVersion) {
        put("sdkVersion", sdkVersion);
    }

    public void setUnionName(String unionName) {
        put("unionName", unionName);
    }

    public void setUnionId(String unionId) {
        put("unionId", unionId);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public String getServerId() {
        return get("serverId");
    }

    public String getRoleId() {
        return get("roleId");
    }

    public String getRoleLevel() {
        return get("roleLevel");
    }

    public String getRoleName() {
        return get("roleName");
    }

    public String getRoleProfession() {
        return get("roleProfession");
    }

    public String getSdkVersion() {
        return get("sdkVersion");
    }

    public String getUnionName() {
        return get("unionName");
    }

    public String getUnionId() {
        return get("unionId");
    }

    public String getUserId() {
        return get("userId");
    }
}
