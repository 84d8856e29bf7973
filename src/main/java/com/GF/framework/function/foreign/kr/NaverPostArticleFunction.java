/*
 * Reads imagePath from the JSON command and passes it to doNaverPostArticle, with no check that
 * the path is present.
 */
package com.GF.framework.function.foreign.kr;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.util.JsonModel;

public class NaverPostArticleFunction implements ICommand {

	@Override
	public void exec(String data) {
		JsonModel.putJson(data);
		String imagePath = JsonModel.getString("imagePath");
		YCSDK.getInstance().doNaverPostArticle(imagePath);
		
	}

}
