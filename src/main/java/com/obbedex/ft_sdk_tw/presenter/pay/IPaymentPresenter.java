package com.obbedex.ft_sdk_tw.presenter.pay;

import android.content.Context;

/**
 * @instruction 购买商品时的Presenter接口
 */
public interface IPaymentPresenter {

    /**
     * 发起订单
     * @param context
     * @param isTryChange
     */
    void createOrder(Context context, boolean isTryChange);

    /**
     * 发起购买
     * @param context
     * @param productId
     * @param isTryChange
     */
    void requestPay(Context context, String productId, boolean isTryChange);
}
