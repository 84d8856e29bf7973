/*
 * Fires the SDK's FB registration-completed event; data is ignored, so any payload, even an empty
 * one, triggers the same call.
 */
package com.GF.framework.function.foreign.fb;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.util.LogProxy;

/**
 * FB统计完成注册事件
 */
public class FBTrackRegisterCompletedFunction implements ICommand {

	@Override
	public void exec(String data) {
		LogProxy.i("FB Reg completed event");
		YCSDK.getInstance().doFBRegisterCompletedEvent();
		
	}

}
