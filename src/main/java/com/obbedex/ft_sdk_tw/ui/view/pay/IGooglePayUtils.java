package com.obbedex.ft_sdk_tw.ui.view.pay;

/**
 * @ClassName: IGooglePayUtils
 * @Description: 谷歌支付下单回调接口
 * 
 */
public interface IGooglePayUtils {
	
	/**
	 * @Title: consumePurchase 直接领取商品
	 * @return void 返回类型
	 */
	public void consumePurchase();
	
	/**
	 * @Title: onSuccess 下单成功后，调用支付
	 * @param strProductId
	 * @param payInfo
	 * @return void 返回类型
	 */
	public void onSuccess(String strProductId, String payInfo);

	/**
	 * @Title: onError 下单失败后，提示错误信息
	 * @param errorMsg
	 * @return void 返回类型
	 */
	public void onError(String errorMsg);
}
