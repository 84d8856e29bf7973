/*
 * Reads level from the JSON command and forwards it unchanged, as a string, to the SDK's FB level
 * event.
 */
package com.GF.framework.function.foreign.fb;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

/**
 * FB统计游戏等级事件
 */
public class FBTrackLevelFunction implements ICommand {

	@Override
	public void exec(String data) {
		JsonModel.putJson(data);
		String level = JsonModel.getString("level");
		LogProxy.i("FB level event, level = "+level);
		YCSDK.getInstance().doFBLevelEvent(level);
		
	}

}
