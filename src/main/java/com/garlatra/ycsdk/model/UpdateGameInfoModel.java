/*
 * Bundles a game step with the role info for a game-info update. The constructor stores both
 * references as passed, without copying them or checking for null.
 */
package com.garlatra.ycsdk.model;

import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

public class UpdateGameInfoModel {
    public YCSDKGameStep step = null;
    public GameRoleInfo info = null;

    public UpdateGameInfoModel(YCSDKGameStep gameStep, GameRoleInfo gameRoleInfo) {
        this.step = gameStep;
        this.info = gameRoleInfo;
    }
}
