package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: 统计数据
 */
public interface IYCSDKAppFlyer {

    //登陆
    void appflyerTrackLoginEvent();
    //等级
    void appflyerTrackLevelEvent(String level);
    // 充值
    void appflyerTrackPurchaseEvent(String event, Object amount, Object currency, Object selfDefineType);
    //自定义事件
    void appflyerTrackSelfDefine(String event);
    //注册账号
    void appflyerTrackCompleteRegistration();
    //创建角色
    void appflyerTrackCreateRoleEvent();
    //统计游戏版本
    void appflyerTrackUpdate(String version);

    //获取appfly相关标识
    String appFlyerGetAppflyerUnigueId();

}
