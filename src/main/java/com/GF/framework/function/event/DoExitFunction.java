/*
 * Hands exit handling to the SDK's doExit. When the SDK invokes exitGame, it sends Unity a
 * "doExit" event with code "100", an empty obj and an empty msg. The data argument is unused, and
 * nothing is sent unless the SDK calls exitGame.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKExit;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.LogProxy;

/**
 * @description: 退出
 */
public class DoExitFunction implements ICommand {
    @Override
    public void exec(String data) {
        LogProxy.d(" do exit game");
        IYCSDK yaoyin = YCSDK.getInstance();
        yaoyin.doExit(new IYCSDKExit() {
            @Override
            public void exitGame() {
                JSONObject dataJson = new JSONObject();
                dataJson.put("code", "100");
                dataJson.put("obj", new JSONObject());
                dataJson.put("msg", "");
                JSONObject jsonObject = GameUtil.createEvent("doExit", dataJson);
                GameUtil.callUnity(jsonObject.toJSONString());
            }
        });
    }
}
