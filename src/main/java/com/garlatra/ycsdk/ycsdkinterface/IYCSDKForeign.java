/*
 * Operations of an overseas channel: account binding and unbinding, invite codes, gift awards,
 * leaderboards and achievements, forum and link opening, customer service and analytics logging.
 * Every method returns void; setForeignCallback registers an IYCSDKForeignCallback and
 * setAwardCallBack an IYCSDKAwardCallBack, listeners whose methods correspond to these operations.
 */
package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: 国外渠道
 */
public interface IYCSDKForeign {
    /**
     * 显示绑定
     */
    void showAccountBind();

    /**
     * unbindall
     */
    void unbindall();

    /**
     * 解绑
     */
    void unbind();

    /**
     * try change
     */
    void tryChange();

    /**
     * 一键绑定
     */
    void bind();

    /***
     * 设置IYCSDKForeignCallback
     * @param foreignCallback
     */
    void setForeignCallback(IYCSDKForeignCallback foreignCallback);

    /**
     * 设置自己邀请码返利的host
     */
    void doSetInviteHost(String host);

    /**
     * 检查失败订单
     */
    void doCheckfailedOrder();

    /**
     *叫出cs
     */
    void csHelp();

    /**
     * 邀请码激活
     */
    void doActiveInvite(String token,String code);

    /**
     * 获取自己邀请码
     */
    void doGetInviteinfo();

    /**
     * 是否是测试模式
     */
    void doIsTestDebug(Boolean isTest);

    /**
     * 分享韩国的组建
     */
    void shareForKr(String cont,String title,String url);

    /**
     * 打开用户论坛界面
     */
    void openCafeForum();

    /**
     * 打开用户的自定义标签
     */
    void openUrl(String url);

    /**
     * 设置礼包回调
     */
    void setAwardCallBack(IYCSDKAwardCallBack callBack);

    /**
     * 礼包领取
     * */
    void doGetAward(String awardData);

    /**
     * 提交排行榜分数
     * */
    void doSendLeaderboardScore(String scoreId, long score);

    void doGetOfflineRoleInfoList();

    void doGetAwardInfo();

    void doTryLogin();

    void doReplaceBinding();

    /**
     * 日志
     */
    void doAnalyticsAction(String timeFormate, String action, String remark);

    void naverBind();
    void queryNaverBindStatus();
    void openAchievements();
    void startNoticeCafe();
    /**
     * 显示 leaderboard
     */
    void showLeaderboard(String leaderBorId);
    void unlockAchievement(String achievementId);

    /**
     * Steps is an int count added toward the achievement, unlike unlockAchievement, which takes
     * only the id.
     */
    void incrementAchievement(String achievementId, int steps);
    public void doNaverPostArticle(String message);
}
