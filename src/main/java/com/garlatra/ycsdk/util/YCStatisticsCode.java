/*
 * Defines fixed string codes for game events: login, role and corps creation, main-line tasks,
 * tutorials, mount upgrades, level milestones, gem purchases and push clicks. Each member is a
 * public static final String whose value is the lower-case text shown in its comment. Passing
 * these constants, rather than literal strings, keeps every caller using exactly the same text.
 * The class holds no state and no methods; it only supplies values.
 */
package com.garlatra.ycsdk.util;

/**
 * No two constants share a value, so each code identifies exactly one event. Names and values do
 * not always match letter for letter. NOVICEATE_BOOT_END holds "noviciate_boot_end",
 * MAIN_TASK_NORTH_SEA_COMPLETE drops the "the" found in MAIN_TASK_THE_NORTH_SEA, and
 * LVBU_FIGHTING_END pairs with LVBU_SEE_ACTION. Code should therefore reference the constant
 * rather than rebuild the string from its name. Each of the eight gem amounts (150, 250, 300, 500,
 * 1000, 1500, 2500, 5000) has both a click_buy_ code and a buy_..._success code.
 */
public class YCStatisticsCode {
    /**
     * 开始登陆 start_login
     */
    public static final String START_LOGIN = "start_login";
    /**
     * 登录成功 login_success
     */
    public static final String LOGIN_SUCCESS = "login_success";
    /**
     * 开始提交角色创建角色信息 create_role
     */
    public static final String CREATE_ROLE = "create_role";
    /**
     * 开始创建角色信息成功 create_role_success
     */
    public static final String CREATE_ROLE_SUCCESS = "create_role_success";
    /**
     * 开始创建军团 create_corps
     */
    public static final String CREATE_CORPS = "create_corps";
    /**
     * 创建军团完成 create_corps_complete
     */
    public static final String CREATE_CORPS_COMPLETE = "create_corps_complete";
    /**
     * 开始执行军团任务 start_corps_task
     */
    public static final String START_CORPS_TASK = "start_corps_task";
    /**
     * 执行军团任务任务完成 corps_task_complete
     */
    public static final String CORPS_TASK_COMPLETE = "corps_task_complete";
    /**
     * 申请军团 apply_corps
     */
    public static final String APPLY_CORPS = "apply_corps";
    /**
     * 初遇完成 enter_channel_judgeof
     */
    public static final String ENTER_CHANNEL_JUDGEOF = "enter_channel_judgeof";
    /**
     * 赶赴徐州主线任务 main_task_make_over_xuzhou
     */
    public static final String MAIN_TASK_MAKE_OVER_XUZHOU = "main_task_make_over_xuzhou";
    /**
     * 赶赴徐州主线任务完成 main_task_make_over_xuzhou_complete
     */
    public static final String MAIN_TASK_MAKE_OVER_XUZHOU_COMPLETE = "main_task_make_over_xuzhou_complete";
    /**
     * 桃园结义主线任务 main_task_two_brother
     */
    public static final String MAIN_TASK_TWO_BROTHER = "main_task_two_brother";
    /**
     * 桃园结义主线任务完成 main_task_two_brother_complete
     */
    public static final String MAIN_TASK_TWO_BROTHER_COMPLETE = "main_task_two_brother_complete";
    /**
     * 北海战役主线任务 main_task_the_north_sea
     */
    public static final String MAIN_TASK_THE_NORTH_SEA = "main_task_the_north_sea";
    /**
     * 北海战役主线任务完成 main_task_north_sea_complete
     */
    public static final String MAIN_TASK_NORTH_SEA_COMPLETE = "main_task_north_sea_complete";
    /**
     * 正式开启徐州战场 main_task_war_for_xuzhou
     */
    public static final String MAIN_TASK_WAR_FOR_XUZHOU = "main_task_war_for_xuzhou";
    /**
     * 正式开启徐州战场完成 main_task_war_for_xuzhou_complete
     */
    public static final String MAIN_TASK_WAR_FOR_XUZHOU_COMPLETE = "main_task_war_for_xuzhou_complete";
    /**
     * 开启充值所见皆动画 lvbu_see_action
     */
    public static final String LVBU_SEE_ACTION = "lvbu_see_action";
    /**
     * 开启充值所见皆动画完成 lvbu_fighting_end
     */
    public static final String LVBU_FIGHTING_END = "lvbu_fighting_end";
    /**
     * 转换坐骑完成 change_horse_complete
     */
    public static final String CHANGE_HORSE_COMPLETE = "change_horse_complete";
    /**
     * 点击进入挑战第四个副本接口（无法判定打开副本真实时间） start_challenge_battle_4
     */
    public static final String START_CHALLENGE_BATTLE_4 = "start_challenge_battle_4";
    /**
     * 完成进入挑战第四个副本接口 challenge_battle_4_complete
     */
    public static final String CHALLENGE_BATTLE_4_COMPLETE = "challenge_battle_4_complete";
    /**
     * 点击提交按钮 start_take_along_weapon
     */
    public static final String START_TAKE_ALONG_WEAPON = "start_take_along_weapon";
    /**
     * 点击提交按钮完成 take_along_weapon_complete
     */
    public static final String TAKE_ALONG_WEAPON_COMPLETE = "take_along_weapon_complete";
    /**
     * 点击提交 complete_provision
     */
    public static final String COMPLETE_PROVISION = "complete_provision";
    /**
     * 强制更新 start_update
     */
    public static final String START_UPDATE = "start_update";
    /**
     * 强制更新完成 update_complete
     */
    public static final String UPDATE_COMPLETE = "update_complete";
    /**
     * 资源下载 down_resource_success
     */
    public static final String DOWN_RESOURCE_SUCCESS = "down_resource_success";
    /**
     * 新手引导开始 start_noviciate_boot
     */
    public static final String START_NOVICIATE_BOOT = "start_noviciate_boot";
    /**
     * 新手引导完成 noviciate_boot_end
     */
    public static final String NOVICEATE_BOOT_END = "noviciate_boot_end";
    /**
     * 进阶开始 start_hope
     */
    public static final String START_HOPE = "start_hope";
    /**
     * 进阶结束 hope_end
     */
    public static final String HOPE_END = "hope_end";
    /**
     * 坐骑等一阶开始 start_horse_noviciate
     */
    public static final String START_HORSE_NOVICIATE = "start_horse_noviciate";
    /**
     * 坐骑等一阶完成 horse_noviciate_end
     */
    public static final String HORSE_NOVICIATE_END = "horse_noviciate_end";
    /**
     * 点击升级按钮 start_horse_level_up
     */
    public static final String START_HORSE_LEVEL_UP = "start_horse_level_up";
    /**
     * 点击升级按钮成功 horse_level_up_success
     */
    public static final String HORSE_LEVEL_UP_SUCCESS = "horse_level_up_success";
    /**
     * 达到等级 level_x
     */
    public static final String LEVEL_2 = "level_2";
    /**
     * Same pattern as LEVEL_2: the value is "level_" followed by the number in the name, so
     * LEVEL_3 is "level_3".
     */
    public static final String LEVEL_3 = "level_3";
    public static final String LEVEL_4 = "level_4";
    public static final String LEVEL_5 = "level_5";
    public static final String LEVEL_6 = "level_6";
    public static final String LEVEL_7 = "level_7";
    public static final String LEVEL_8 = "level_8";
    public static final String LEVEL_9 = "level_9";
    /**
     * LEVEL_10 is the last milestone in steps of one. From here the constants go up in steps of
     * ten, so no code exists for level 11 or any level between the tens.
     */
    public static final String LEVEL_10 = "level_10";
    public static final String LEVEL_20 = "level_20";
    public static final String LEVEL_30 = "level_30";
    public static final String LEVEL_40 = "level_40";
    public static final String LEVEL_50 = "level_50";
    public static final String LEVEL_60 = "level_60";
    public static final String LEVEL_70 = "level_70";
    /**
     * LEVEL_80 is the highest level milestone defined. No constant exists for any level above 80.
     */
    public static final String LEVEL_80 = "level_80";
    /**
     * 充值500点宝石 buy_500yb_success
     */
    public static final String BUY_500YB_SUCCESS = "buy_500yb_success";
    /**
     * 充值300点宝石 buy_300yb_success
     */
    public static final String BUY_300YB_SUCCESS = "buy_300yb_success";
    /**
     * 充值250点宝石 buy_250yb_success
     */
    public static final String BUY_250YB_SUCCESS = "buy_250yb_success";
    /**
     * 充值150点宝石 buy_150yb_success
     */
    public static final String BUY_150YB_SUCCESS = "buy_150yb_success";
    /**
     * 充值1500点宝石 buy_1500yb_success
     */
    public static final String BUY_1500YB_SUCCESS = "buy_1500yb_success";
    /**
     * 充值1000点宝石 buy_1000yb_success
     */
    public static final String BUY_1000YB_SUCCESS = "buy_1000yb_success";
    /**
     * 充值2500点宝石 buy_2500yb_success
     */
    public static final String BUY_2500YB_SUCCESS = "buy_2500yb_success";
    /**
     * 充值5000点宝石 buy_5000yb_success
     */
    public static final String BUY_5000YB_SUCCESS = "buy_5000yb_success";
    /**
     * 点击 buy_500yb
     */
    public static final String CLICK_BUY_500YB = "click_buy_500yb";
    /**
     * 点击 buy_300yb
     */
    public static final String CLICK_BUY_300YB = "click_buy_300yb";
    /**
     * 点击 buy_250yb
     */
    public static final String CLICK_BUY_250YB = "click_buy_250yb";
    /**
     * 点击 buy_150yb
     */
    public static final String CLICK_BUY_150YB = "click_buy_150yb";
    /**
     * 点击 buy_1500yb
     */
    public static final String CLICK_BUY_1500YB = "click_buy_1500yb";
    /**
     * 点击 buy_1000yb
     */
    public static final String CLICK_BUY_1000YB = "click_buy_1000yb";
    /**
     * 点击 buy_2500yb
     */
    public static final String CLICK_BUY_2500YB = "click_buy_2500yb";
    /**
     * 点击 buy_5000yb
     */
    public static final String CLICK_BUY_5000YB = "click_buy_5000yb";
    /**
     * 复充界面点击推送 推送通知 推送标识
     */
    public static final String CLICK_PUSH_ENTERGAME = "click_push_entergame";
}
