package com.obbedex.ft_sdk_tw.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 
 * @说明: Model接口
 */
public interface IPaymentModel {
	/**
	 * 请求支付num点券的订单
	 * @param context
	 * @param requestCodeCallback
	 * @param num 支付点券
	 * @param showProgress
	 */
	public void requestPay(Context context,BaseResultCallbackListener requestCodeCallback,String num,boolean showProgress);
	/**
	 * 请求Gash订单
	 * @param context
	 * @param requestCodeCallback
	 * @param showProgress
	 */
	public void requestGashOrder(Context context,BaseResultCallbackListener requestCodeCallback,boolean showProgress);
	/**
	 * 创建订单
	 * @param context
	 * @param submitGoogleReceiptCallback
	 * @param showProgress
	 */
	public void createOrder(Context context,BaseResultCallbackListener submitGoogleReceiptCallback,boolean showProgress);
}
