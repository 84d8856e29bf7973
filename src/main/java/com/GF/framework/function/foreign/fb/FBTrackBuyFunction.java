/*
 * Reports a purchase to the SDK's FB tracking, passing the price and currency strings from the
 * JSON command unchanged, without parsing or checks.
 */
package com.GF.framework.function.foreign.fb;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

/**
 * FB统计付费事件
 */
public class FBTrackBuyFunction implements ICommand {

	@Override
	public void exec(String data) {
		JsonModel.putJson(data);
		String price = JsonModel.getString("price");
		String currency = JsonModel.getString("currency");
		LogProxy.i("FB buy event, price = "+price + " currency:"+currency);
		YCSDK.getInstance().doFBPurchaseEvent(price,currency);
		
	}

}
