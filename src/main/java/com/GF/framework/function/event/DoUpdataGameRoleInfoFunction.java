/*
 * Builds a GameRoleInfo from a JSON payload and reports it to the SDK along with the game step
 * named by "updateType". Every role field is copied by key from the payload, so the game must
 * supply the full role state in each call.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

public class DoUpdataGameRoleInfoFunction implements ICommand {
    @Override
    public void exec(String data) {
        GameRoleInfo roleInfo = new GameRoleInfo();

        JSONObject jsonObject = JSON.parseObject(data);
        YCSDKGameStep gameStep = null;
        IYCSDK api = YCSDK.getInstance();
        String updateType = jsonObject.getString("updateType");
        // "loginGame", "createRole" and "roleLevelChange" map to the three SDK steps; any other
        // value leaves gameStep null, and that null is still passed to the SDK.
        switch (updateType) {
            case "loginGame":
                gameStep = YCSDKGameStep.login_game;
                break;
            case "createRole":
                gameStep = YCSDKGameStep.create_role;
                break;
            case "roleLevelChange":
                gameStep = YCSDKGameStep.role_level_change;
                break;
        }
        // fastjson's getString returns null for a missing key, so any absent field is set to null
        // rather than skipped.
        roleInfo.setBalance(jsonObject.getString("balance"));
        roleInfo.setCallBackInfo(jsonObject.getString("callbackInfo"));
        roleInfo.setRoleCreateTime(jsonObject.getString("roleCreateTime"));
        roleInfo.setRoleId(jsonObject.getString("roleId"));
        roleInfo.setRoleLevel(jsonObject.getString("roleLevel"));
        roleInfo.setRoleLevelChangeTime(jsonObject.getString("roleLevelChangeTime"));
        roleInfo.setRoleName(jsonObject.getString("roleName"));
        roleInfo.setRoleProfession(jsonObject.getString("roleProfession"));
        roleInfo.setRoleVipLevel(jsonObject.getString("roleVipLevel"));
        roleInfo.setServerId(jsonObject.getString("serverId"));
        roleInfo.setServerName(jsonObject.getString("serverName"));
        roleInfo.setUnionId(jsonObject.getString("unionId"));
        roleInfo.setUnionName(jsonObject.getString("unionName"));
        // The SDK call comes after all the setters, so it receives the fully populated object.
        api.doUpdataGameRoleInfo(gameStep, roleInfo);
    }
}
