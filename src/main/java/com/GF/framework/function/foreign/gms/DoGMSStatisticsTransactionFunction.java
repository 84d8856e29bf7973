/*
 * Builds a TransactionModel from eight string fields of the JSON command (cash, currency, userId,
 * time, desc, loginPlatform, transactionId and type) and submits it through the SDK's statistics
 * interface. Values are copied as strings with no conversion or checks.
 */
package com.GF.framework.function.foreign.gms;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.model.statistics.TransactionModel;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKStatistics;

import sdk.roundtable.util.JsonModel;

public class DoGMSStatisticsTransactionFunction implements ICommand {

	@Override
	public void exec(String data) {
		JsonModel.putJson(data);
		// Here the YCSDK singleton is used only through its IYCSDKStatistics view.
		IYCSDKStatistics api = YCSDK.getInstance();
		TransactionModel info = new TransactionModel();
		info.setCash(JsonModel.getString("cash"));
		info.setCurrency(JsonModel.getString("currency"));
		info.setUserId(JsonModel.getString("userId"));
		info.setTime(JsonModel.getString("time"));
		info.setDesc(JsonModel.getString("desc"));
		info.setLoginPlatform(JsonModel.getString("loginPlatform"));
		info.setTransactionId(JsonModel.getString("transactionId"));
		info.setType(JsonModel.getString("type"));
		api.statisticsTransaction(info);
		
	}

}
