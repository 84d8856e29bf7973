/*
 * Holds the current player's role and server details as strings and copies each value into the
 * game info of the RTGlobal singleton when it is set. Each setter stores its value locally first
 * and then calls the matching RTGlobal setter, though some target names differ: balance goes to
 * setRoleBalance, union fields go to party fields, and VIP level goes to setRoleVip. setExtLevel
 * is the only setter that writes nothing to RTGlobal. Getters return only the local values, which
 * start as empty strings.
 */
package com.garlatra.ycsdk.gameinfo;

import sdk.roundtable.base.RTGlobal;

public class GameRoleInfo {

    /**
     * Every instance shares this singleton's game info, so values set on different GameRoleInfo
     * objects overwrite each other there.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    private String balance = "";

    private String roleCreateTime = "";

    private String roleId = "";

    private String roleLevel = "";

    private String roleLevelChangeTime = "";

    private String roleName = "";

    private String serverId = "";

    private String serverName = "";  //扩展字段 当前区服名称

    private String unionId = "";

    private String unionName = "";

    private String roleVipLevel = "";

    private String callBackInfo = "";

    private String roleProfession="";  //扩展字段 当前角色职业

    private String extLevel="";    //扩展字段 当前人物等级，与roleLevel区分

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
        rtGlobal.getGameInfo().setRoleBalance(this.balance);
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
        rtGlobal.getGameInfo().setRoleCreateTime(this.roleCreateTime);
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
        // RTGlobal's setter is spelled setRoleID, with the capital D.
        rtGlobal.getGameInfo().setRoleID(this.roleId);
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        rtGlobal.getGameInfo().setRoleLevel(this.roleLevel);
    }

    public String getRoleLevelChangeTime() {
        return roleLevelChangeTime;
    }

    public void setRoleLevelChangeTime(String roleLevelChangeTime) {
        this.roleLevelChangeTime = roleLevelChangeTime;
        rtGlobal.getGameInfo().setRoleLevelChangeTime(this.roleLevelChangeTime);
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
        rtGlobal.getGameInfo().setRoleName(this.roleName);
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
        rtGlobal.getGameInfo().setServerID(this.serverId);
        // The same id is written to both the server id and the ext server id, so the two stay
        // equal after each call.
        rtGlobal.getGameInfo().setExtServerID(this.serverId);
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
        // Union id is stored in RTGlobal as the role's party id. setUnionName below does the same
        // with the party name.
        rtGlobal.getGameInfo().setRolePartyId(this.unionId);
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
        rtGlobal.getGameInfo().setRoleParty(this.unionName);
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
        // VIP level is passed as a string with no parsing or range check.
        rtGlobal.getGameInfo().setRoleVip(this.roleVipLevel);
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
        rtGlobal.getGameInfo().setCallBackInfo(this.callBackInfo);
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
        rtGlobal.getGameInfo().setServerName(this.serverName);
    }

    public String getRoleProfession() {
        return roleProfession;
    }

    public void setRoleProfession(String roleProfession) {
        this.roleProfession = roleProfession;
        rtGlobal.getGameInfo().setRoleProfession(this.roleProfession);
    }

    public String getExtLevel() {
        return extLevel;
    }

    public void setExtLevel(String extLevel) {
        // extLevel stays local, so nothing on the RTGlobal side ever sees it.
        this.extLevel = extLevel;
    }


    @Override
    public String toString() {
        // extLevel is not included in this text, although every other field is.
        return "GameRoleInfo [balance=" + balance + ", roleCreateTime=" + roleCreateTime + ", roleId=" + roleId
                + ", roleLevel=" + roleLevel + ", roleLevelChangeTime=" + roleLevelChangeTime + ", roleName=" + roleName
                + ", serverId=" + serverId + ", serverName=" + serverName + ", unionId=" + unionId + ", unionName="
                + unionName + ", roleVipLevel=" + roleVipLevel + ", callBackInfo=" + callBackInfo
                + ", roleProfession=" + roleProfession + "]";
    }

}
