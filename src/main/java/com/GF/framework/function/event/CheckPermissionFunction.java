/*
 * Asks the SDK at runtime for a single permission named in the incoming JSON and reports the
 * result two ways: as a "doRunningCheckPermissionEvent" message to Unity and through onProxyToGame
 * under "event_running_check_permission". Success and failure build the same event shape and
 * differ only in code, which is "100" when granted and "101" when refused.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPermissionCallback;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class CheckPermissionFunction implements ICommand {
    @Override
    public void exec(String json) {
        // JsonModel is loaded with this payload before getString reads the "permission" field from
        // it.
        JsonModel.putJson(json);
        String permission =  JsonModel.getString("permission");


        LogProxy.d("游戏运行时,动态申请权限");
        // Only one permission is wrapped in the array, so each exec call requests exactly one.
        YCSDK.getInstance().doCheckPermission(
                new String[]{permission},
                new IYCSDKPermissionCallback() {
                    @Override
                    public void requestSuccess(String permission) {
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("code", "100");
                        dataJson.put("obj", new JSONObject());
                        dataJson.put("msg","requestSuccess");

                        JSONObject  jsonObject = GameUtil.createEvent("doRunningCheckPermissionEvent",dataJson);
                        GameUtil.callUnity(jsonObject.toString());
                        GameUtil.onProxyToGame("event_running_check_permission",jsonObject);
                    }

                    @Override
                    public void requestError(String permission) {
                        // On failure the code is "101" with an empty obj. Listeners get the same
                        // event name as on success, so they must branch on code.
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("code", "101");
                        dataJson.put("obj", new JSONObject());
                        dataJson.put("msg","requestSuccess");
                        JSONObject  jsonObject = GameUtil.createEvent("doRunningCheckPermissionEvent",dataJson);
                        GameUtil.callUnity(jsonObject.toString());
                        GameUtil.onProxyToGame("event_running_check_permission",jsonObject);

                    }
                });
    }

}
