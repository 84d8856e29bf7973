/*
 * Parses the payload's "isForce" field and opens the SDK anti-addiction query in forced or
 * unforced mode to match.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;

public class DoShowAntiAddictionQueryFunction implements ICommand {
    @Override
    public void exec(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        String isForce = jsonObject.getString("isForce");
        IYCSDK api = YCSDK.getInstance();
        // Only the exact string "0" selects NOT_FORCE; "1", "false" or any other text selects
        // IS_FORCE.
        if (isForce.equals("0")) {
            api.doShowAntiAddictionQuery(YCSDKForceType.NOT_FORCE);
        } else {
            api.doShowAntiAddictionQuery(YCSDKForceType.IS_FORCE);
        }
    }
}
