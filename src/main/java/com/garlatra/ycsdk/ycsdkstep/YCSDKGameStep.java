package com.garlatra.ycsdk.ycsdkstep;

/**
 * The moment of a role report: UpdateGameInfoObserver names it CreateRole, EnterGame or
 * statistic_level_event for the plugins.
 */
public enum YCSDKGameStep
{
    create_role,        //创建角色
    login_game,         //进入游戏
    role_level_change   //角色升级
}
