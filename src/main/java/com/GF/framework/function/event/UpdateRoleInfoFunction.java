/*
 * Reports role info to the SDK for the step named by the payload's "Name" field. Most GameRoleInfo
 * fields are filled from the game info cached in RTGlobal, and only a level and a time are read
 * from the payload.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.JsonModel;

public class UpdateRoleInfoFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        IYCSDK api = YCSDK.getInstance();
        String name = JsonModel.getString("Name");
        YCSDKGameStep step = null;
        // "CreateRole" maps to create_role, "EnterGame" to login_game and "statistic_level_event"
        // to role_level_change; any other name leaves step null.
        if (name.equals("CreateRole")) {
            step = YCSDKGameStep.create_role;
        } else if (name.equals("EnterGame")) {
            step = YCSDKGameStep.login_game;
        } else if (name.equals("statistic_level_event")) {
            step = YCSDKGameStep.role_level_change;
        }
        String roleLevel = JsonModel.getString("statistic_level");
        String roleTime = JsonModel.getString("statistic_time");
        GameRoleInfo info = new GameRoleInfo();
        info.setBalance(RTGlobal.INSTANCE.getGameInfo().getRoleBalance());
        info.setCallBackInfo(RTGlobal.INSTANCE.getGameInfo().getCallBackInfo());
        // For create or enter events the payload time is applied as the creation time, and for
        // level events as the level change time; the trim check skips blank or whitespace-only
        // strings.
        if (name.equals("CreateRole") || name.equals("EnterGame")) {
            if (roleTime.trim().length() > 0)
                info.setRoleCreateTime(roleTime);
        } else if (name.equals("statistic_level_event")) {
            if (roleTime.trim().length() > 0)
                info.setRoleLevelChangeTime(roleTime);
        }
        info.setRoleCreateTime(RTGlobal.INSTANCE.getGameInfo().getRoleCreateTime());
        info.setRoleId(RTGlobal.INSTANCE.getGameInfo().getRoleId());
        if (roleLevel.trim().length() > 0) {
            info.setRoleLevel(roleLevel);
        }
        info.setRoleLevel(RTGlobal.INSTANCE.getGameInfo().getRoleLevel());
        info.setRoleLevelChangeTime(RTGlobal.INSTANCE.getGameInfo().getRoleLevelChangeTime());
        info.setRoleName(RTGlobal.INSTANCE.getGameInfo().getRoleName());
        info.setRoleProfession(RTGlobal.INSTANCE.getGameInfo().getRoleProfession());
        info.setRoleVipLevel(RTGlobal.INSTANCE.getGameInfo().getRoleVip());
        info.setServerId(RTGlobal.INSTANCE.getGameInfo().getServerID());
        info.setServerName(RTGlobal.INSTANCE.getGameInfo().getServerName());
        // The union id and name come from the cached party id and party name.
        info.setUnionId(RTGlobal.INSTANCE.getGameInfo().getRolePartyId());
        info.setUnionName(RTGlobal.INSTANCE.getGameInfo().getRoleParty());
        api.doUpdataGameRoleInfo(step, info);
    }
}
