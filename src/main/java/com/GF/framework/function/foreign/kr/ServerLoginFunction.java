/*
 * Reads serverId from the JSON command and hands it to the SDK's loginGame as a string, with no
 * check that it is present.
 */
package com.GF.framework.function.foreign.kr;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.util.JsonModel;

public class ServerLoginFunction implements ICommand {

	@Override
	public void exec(String data) {
		JsonModel.putJson(data);
		String serverId = JsonModel.getString("serverId");
		YCSDK.getInstance().loginGame(serverId);
		
	}

}
