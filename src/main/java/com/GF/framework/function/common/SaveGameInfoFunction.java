/*
 * Reads the info field from the JSON payload and saves it through YCUtil, using the context held
 * by RTGlobal.
 */
package com.GF.framework.function.common;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.util.YCUtil;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.JsonModel;

public class SaveGameInfoFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String info = JsonModel.getString("info");
        YCUtil.saveGameInfo(RTGlobal.INSTANCE.getContext(), info);
    }
}
