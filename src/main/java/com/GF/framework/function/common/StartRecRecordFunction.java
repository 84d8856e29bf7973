/*
 * Starts a recording through YCSDK's recording interface, passing the path and env strings read
 * from the JSON payload; StopRecRecordFunction is its stop counterpart.
 */
package com.GF.framework.function.common;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRec;

import sdk.roundtable.util.JsonModel;

public class StartRecRecordFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String path = JsonModel.getString("path");//存储地址
        String env = JsonModel.getString("env");
        IYCSDKRec yCsdkRec = YCSDK.getInstance();
        yCsdkRec.startRecRecord(path, env);
    }
}
