/*
 * Copies loginPlatform, time and userId from the JSON command into a RegisterModel and submits it
 * through the SDK's statistics interface.
 */
package com.GF.framework.function.foreign.gms;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.model.statistics.RegisterModel;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKStatistics;

import sdk.roundtable.util.JsonModel;

public class DoGMSStatisticsRegisterFunction implements ICommand {

	@Override
	public void exec(String data) {
		// putJson must run first, because the getString calls below read from the JSON it loads.
		JsonModel.putJson(data);
		IYCSDKStatistics api = YCSDK.getInstance();
		RegisterModel info = new RegisterModel();
		info.setLoginPlatform(JsonModel.getString("loginPlatform"));
		info.setTime(JsonModel.getString("time"));
		info.setUserId(JsonModel.getString("userId"));
		api.statisticsRegister(info);
		
		
	}

}
