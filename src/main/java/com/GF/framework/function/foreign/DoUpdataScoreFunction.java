/*
 * Reads "userScore" and "topId" from the JSON parameter and passes both strings unchanged to
 * doUpdataScore. Nothing is reported back to Unity.
 */
package com.GF.framework.function.foreign;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.util.JsonModel;

public class DoUpdataScoreFunction implements ICommand {
    @Override
    public void exec(String param) {
        JsonModel.putJson(param);
        String userScore = JsonModel.getString("userScore");
        String topId = JsonModel.getString("topId");
        YCSDK api = YCSDK.getInstance();
        api.doUpdataScore(userScore, topId);
    }
}
