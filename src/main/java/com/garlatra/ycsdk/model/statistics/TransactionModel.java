/*
 * A mutable holder of nine text fields describing one purchase; the game fills them through
 * setters, and each getter returns exactly the stored value, with no parsing, checking or
 * conversion.
 */
package com.garlatra.ycsdk.model.statistics;

/**
 * A purchase reported by the game for GMS statistics; TransactionStatisticsObserver copies it into
 * the roundtable TransactionInfo.
 */
public class TransactionModel {
    /**
     * Every field starts as "", so any field the game leaves unset reads as "" instead of null;
     * only an explicit setter call with null makes a getter return null.
     */
    private String userId = "";
    /**
     * The amount is kept as text, so no numeric form or range is enforced here; a value such as
     * "6.00" stays exactly as given.
     */
    private String cash = "";
    private String currency = "";
    private String transactionId = "";
    private String type = "";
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

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
