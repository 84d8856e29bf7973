/*
 * Opens the SDK's cafe forum through the singleton; the data argument is ignored.
 */
package com.GF.framework.function.foreign.kr;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

public class OpenCafeForumFunction implements ICommand {

	@Override
	public void exec(String data) {
		YCSDK.getInstance().openCafeForum();
		
	}

}
