/*
 * Holds the current role's id, level and name in one process-wide instance; each field starts as
 * an empty string and setters overwrite it without checks.
 */
package com.jalvivel.foundation.bean;

/**
 * 游戏角色信息, 进入游戏时写入.
 */
public class AppGameInfo {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final AppGameInfo instance = new AppGameInfo();

    private String roleId = "";
    private String roleLevel = "";
    private String roleName = "";

    public static AppGameInfo getInstance() {
        return instance;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
