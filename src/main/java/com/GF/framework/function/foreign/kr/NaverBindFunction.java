/*
 * Asks the SDK singleton to start binding; the data argument is ignored.
 */
package com.GF.framework.function.foreign.kr;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

public class NaverBindFunction implements ICommand {

	@Override
	public void exec(String data) {
		YCSDK.getInstance().bind();
		
	}

}
