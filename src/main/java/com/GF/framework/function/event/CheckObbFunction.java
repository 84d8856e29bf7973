/*
 * Starts the SDK's OBB check against the current activity and relays each progress report to Unity
 * as a "doCheckObb" event. The incoming data string is ignored. Every callback produces one event
 * whose top-level code is always "100", with the SDK's own code and status nested under "obj".
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IObbCallback1;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.LogProxy;

public class CheckObbFunction implements ICommand {
    @Override
    public void exec(String data) {
        IYCSDK yaoyin = YCSDK.getInstance();
        yaoyin.checkObb(RTGlobal.INSTANCE.getActivity(), new IObbCallback1() {
            /**
             *
             * @param totalSize 总大小
             * @param currentSize 当前大小
             * @param speed 速度
             * @param percent 百分比
             * @param msg 信息
             * @param status 状态
             * @param code code
             */
            @Override
            public void schedule(String totalSize, String currentSize, String speed, String percent, String msg, boolean status, String code) {
                LogProxy.i("BJMProxy", "init success");
                // The outer code stays "100" even when status is false, so Unity must read
                // obj.status and obj.code to learn the real outcome.
                JSONObject dataJson = new JSONObject();
                dataJson.put("code", "100");
                JSONObject objJson = new JSONObject();
                objJson.put("totalSize", totalSize);
                objJson.put("currentSize", currentSize);
                objJson.put("speed", speed);
                objJson.put("percent", percent);
                // The boolean status is sent as the string "1" or "0"; for example, true becomes
                // "1".
                objJson.put("status", status ? "1" : "0");
                objJson.put("code", code);
                dataJson.put("obj", objJson);
                dataJson.put("msg", msg);
                JSONObject jsonObject = GameUtil.createEvent("doCheckObb", dataJson);
                GameUtil.callUnity(jsonObject.toString());
            }
        });
    }

}
