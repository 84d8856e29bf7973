/*
 * A mutable holder of five text fields: the game sets them, and each getter returns exactly what
 * its setter last stored, unchecked and unconverted.
 */
package com.garlatra.ycsdk.model.statistics;

/**
 * A registration reported by the game for GMS statistics; RegisterStatisticsObserver copies it into
 * the roundtable RegisterInfo.
 */
public class RegisterModel {
    /**
     * Fields start as "", so an unset field reads as "" rather than null; a setter given null
     * stores null.
     */
    private String userId = "";
    private String time = "";
    private String desc = "";
    private String loginPlatform = "";
    private String name = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLoginPlatform() {
        return loginPlatform;
    }

    public void setLoginPlatform(String loginPlatform) {
        this.loginPlatform = loginPlatform;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
