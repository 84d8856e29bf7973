/*
 * Value holder for one order. Every field is set once in the constructor and then only read
 * through getters, which ParamsTools copies into the payment parameters.
 */
package com.obbedex.ft_sdk_tw.model.entity;

/**
 * 一次充值的订单内容, 下单时由 ParamsTools 整理为请求参数.
 */
public class RechargeOrderDetail {

    /** 游戏的订单号 */
    private String orderSerial;
    /** 金额(元) */
    private double money;
    /** 商品数量 */
    private int amount;
    /** 游戏点数 */
    private int gamePoint;
    /**
     * Sent as userId in the payment parameters.
     */
    private String userId;
    /** 游戏透传参数 */
    private String ext;
    /** 游戏的发货通知地址 */
    private String sendUrl;
    /**
     * Not copied into the payment parameters; the request's channel key comes from the base
     * parameters instead.
     */
    private String channel;
    /**
     * Sent as serverId with the order.
     */
    private String serverId;
    /** 商品信息 JSON, 如 {item:"商品id",paid:"701"} */
    private String productInfo;
    /** 支付方式: 0 Google Play, 2 Gash */
    private String payType;
    /**
     * Sent as mobile with the order.
     */
    private String mobile;
    /** 支付渠道号, 如 202 台湾 Gash */
    private String payChannel;
    /**
     * Sent as productName with the order.
     */
    private String productName;

    /**
     * money is passed as an int and widened to double, so 30 is stored as 30.0. Most arguments are
     * positional Strings, so swapping two of them still compiles.
     */
    public RechargeOrderDetail(String orderSerial, int money, int amount, int gamePoint, String userId,
                               String ext, String sendUrl, String channel, String serverId,
                               String productInfo, String payType, String mobile, String payChannel,
                               String productName) {
        this.orderSerial = orderSerial;
        this.money = money;
        this.amount = amount;
        this.gamePoint = gamePoint;
        this.userId = userId;
        this.ext = ext;
        this.sendUrl = sendUrl;
        this.channel = channel;
        this.serverId = serverId;
        this.productInfo = productInfo;
        this.payType = payType;
        this.mobile = mobile;
        this.payChannel = payChannel;
        this.productName = productName;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    /**
     * Returns the widened value; it has no fractional part, because the constructor only accepts
     * an int.
     */
    public double getMoney() {
        return money;
    }

    public int getAmount() {
        return amount;
    }

    public int getGamePoint() {
        return gamePoint;
    }

    public String getUserId() {
        return userId;
    }

    public String getExt() {
        return ext;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getPayType() {
        return payType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getProductName() {
        return productName;
    }
}
