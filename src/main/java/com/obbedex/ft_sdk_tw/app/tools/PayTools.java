/*
 * Singleton holding the single current recharge order. Calling setRechargeOrderDetail replaces any
 * earlier order, and ParamsTools reads it when building payment parameters, getting null if no
 * order was set.
 */
package com.obbedex.ft_sdk_tw.app.tools;

import com.obbedex.ft_sdk_tw.model.entity.RechargeOrderDetail;

/**
 * 保存正在进行的充值订单.
 */
public class PayTools {

    private static final PayTools instance = new PayTools();

    private RechargeOrderDetail rechargeOrderDetail;

    public static PayTools getInstance() {
        return instance;
    }

    public RechargeOrderDetail getRechargeOrderDetail() {
        return rechargeOrderDetail;
    }

    public void setRechargeOrderDetail(RechargeOrderDetail rechargeOrderDetail) {
        this.rechargeOrderDetail = rechargeOrderDetail;
    }
}
