/*
 * Builds the form parameter maps for account and payment requests. getBaseParams takes game, app,
 * channel and version from BJMGFSdk and the uid and token from the current passport. The payment
 * variants start from that map and add order fields on top. Each call returns a new HashMap, so
 * request models can add their own keys without affecting other requests.
 */
package com.obbedex.ft_sdk_tw.app.tools;

import android.content.Context;

import com.jalvivel.foundation.bean.PassPort;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.model.entity.RechargeOrderDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 整理发给账号与支付服务的请求参数.
 */
public class ParamsTools {

    private static final ParamsTools instance = new ParamsTools();

    public static ParamsTools getInstance() {
        return instance;
    }

    /** 每个请求都带的参数: 游戏, 渠道, SDK 版本, 以及当前账号的 uid 与 token. */
    public Map<String, String> getBaseParams(Context context) {
        BJMGFSdk sdk = BJMGFSdk.getDefault();
        Map<String, String> params = new HashMap<>();
        params.put("gameCode", sdk.getGameCode());
        params.put("appId", sdk.getAppId());
        params.put("channel", sdk.getChannel());
        params.put("sdkVersion", BJMGFSDKTools.getInstance().getCurrSDKVersion(context));
        PassPort passPort = BJMGFSDKTools.getInstance().getCurrentPassPort();
        // With no passport, or with a null uid or token, the value is "" instead of null, so both
        // keys are always present.
        params.put("uid", passPort != null && passPort.getUid() != null ? passPort.getUid() : "");
        params.put("token", passPort != null && passPort.getToken() != null ? passPort.getToken() : "");
        return params;
    }

    /** 下单参数: 当前订单的内容; isTryChange 表示当前账号是游客. */
    public Map<String, String> getPaymentParams(Context context, boolean isTryChange) {
        Map<String, String> params = getBaseParams(context);
        // isTry is "1" for a guest account and "0" otherwise.
        params.put("isTry", isTryChange ? "1" : "0");
        RechargeOrderDetail detail = PayTools.getInstance().getRechargeOrderDetail();
        // With no pending order, only the base keys and isTry are sent. Order fields are copied as
        // stored, so a null field becomes a null value in the map.
        if (detail != null) {
            params.put("orderSerial", detail.getOrderSerial());
            // money is a double, so an order of 30 is sent as "30.0". amount and gamePoint are
            // ints and are sent without a decimal point.
            params.put("money", String.valueOf(detail.getMoney()));
            params.put("amount", String.valueOf(detail.getAmount()));
            params.put("gamePoint", String.valueOf(detail.getGamePoint()));
            params.put("userId", detail.getUserId());
            params.put("ext", detail.getExt());
            params.put("sendUrl", detail.getSendUrl());
            params.put("serverId", detail.getServerId());
            params.put("productInfo", detail.getProductInfo());
            params.put("payType", detail.getPayType());
            params.put("mobile", detail.getMobile());
            params.put("payChannel", detail.getPayChannel());
            params.put("productName", detail.getProductName());
        }
        return params;
    }

    /** 发货确认参数: 下单参数加上 Google Play 的购买凭据. */
    public Map<String, String> getPaymentParams(Context context, String receipt, boolean isTryChange) {
        // Builds the order parameters first, then adds receipt; a null receipt is stored as a null
        // value.
        Map<String, String> params = getPaymentParams(context, isTryChange);
        params.put("receipt", receipt);
        return params;
    }
}
