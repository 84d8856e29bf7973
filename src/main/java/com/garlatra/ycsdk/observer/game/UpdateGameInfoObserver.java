/*
 * Converts a game step and a role snapshot into a single statistics event. onNext reads the step
 * and GameRoleInfo from UpdateGameInfoModel and sets a "Name" key from the step. It copies the
 * role fields into Params under fixed keys and sends them with RTEvent.statistic.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.model.UpdateGameInfoModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.Params;

public class UpdateGameInfoObserver implements IObserver<UpdateGameInfoModel> {

    @Override
    public Observer<UpdateGameInfoModel> getObserver() {
        return new Observer<UpdateGameInfoModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdateGameInfoModel updateGameInfoModel) {
                if (!YCUtil.isExec())   return;
                YCLog.i("YC", "update game info start");
                GameRoleInfo info = updateGameInfoModel.info;
                YCSDKGameStep step = updateGameInfoModel.step;
                Params params = new Params();
                // Only create_role, login_game and role_level_change get an event name
                // (CreateRole, EnterGame, statistic_level_event). Any other step still sends the
                // full role data, with an empty Name.
                switch (step) {
                    case create_role:
                        params.put("Name", "CreateRole");
                        break;
                    case login_game:
                        params.put("Name", "EnterGame");
                        break;
                    case role_level_change:
                        params.put("Name", "statistic_level_event");
                        break;
                    default:
                        params.put("Name", "");
                        break;
                }
                // Every key below is sent for every step, whatever the event name. A
                // role_level_change event carries Balance and ServerId too, so the event kind
                // shows only through Name.
                params.put("Balance", info.getBalance());
                params.put("RoleCreateTime", info.getRoleCreateTime());
                params.put("CallBackInfo", info.getCallBackInfo());
                params.put("RoleId", info.getRoleId());
                params.put("RoleLevel", info.getRoleLevel());
                params.put("RoleLevelChangeTime", info.getRoleLevelChangeTime());
                params.put("RoleName", info.getRoleName());
                params.put("RoleVipLevel", info.getRoleVipLevel());
                params.put("ServerId", info.getServerId());
                params.put("ServerName", info.getServerName());
                params.put("UnionId", info.getUnionId());
                params.put("UnionName", info.getUnionName());
                params.put("RoleProfession", info.getRoleProfession());
                // The extra level value uses the key set_level_to_proxy rather than the PascalCase
                // style of the other keys, and renaming it changes what the RTEvent layer
                // receives.
                params.put("set_level_to_proxy", info.getExtLevel());
                RTEvent.INSTANCE.statistic(params).exec();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
