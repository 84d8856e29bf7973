/*
 * Reads "age" from the incoming JSON and passes it to the SDK's certification-state query. No
 * result is sent back from here.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.util.JsonModel;

/**
 * @description: 查询实名认证的结果
 */
public class DoCertificationStateFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String age = JsonModel.getString("age");
        YCSDK yaoyin = YCSDK.getInstance();
        yaoyin.doCertificationState(age);
    }
}
