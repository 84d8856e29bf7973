/*
 * Numeric channel codes for the Taiwan and Hong Kong payment channels.
 */
package com.obbedex.ft_sdk_tw.congfig;

public class PaymentContants {
	public static final int PAYMENT_TAIWAN = 202;//台湾渠道号
	public static final int PAYMENT_HONGKONG = 211;
}
