/*
 * Reads the server id from the payload key "ServerID", which is capitalised unlike the keys in the
 * other handlers, and passes it to the SDK's loginGame call.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

public class LoginGameFunction implements ICommand {
    @Override
    public void exec(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        String serverId = jsonObject.getString("ServerID");
        IYCSDK api = YCSDK.getInstance();
        api.loginGame(serverId);
    }
}
