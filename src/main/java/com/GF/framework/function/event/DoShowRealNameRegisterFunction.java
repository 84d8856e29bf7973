/*
 * Parses "isForce" from the payload and opens the SDK real-name registration view in forced or
 * unforced mode.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;

public class DoShowRealNameRegisterFunction implements ICommand {
    @Override
    public void exec(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        String isForce = jsonObject.getString("isForce");
        IYCSDK api = YCSDK.getInstance();
        // Only the exact string "0" gives NOT_FORCE; every other value, including "1" or "no",
        // gives IS_FORCE.
        if (isForce.equals("0")) {
            api.doShowRealNameRegister(YCSDKForceType.NOT_FORCE);
        } else {
            api.doShowRealNameRegister(YCSDKForceType.IS_FORCE);
        }
    }
}
