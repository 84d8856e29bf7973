package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: 数据收集
 */
public interface IYCSDKCollection {

    /**
     * 应用信息收集
     *
     * @param jsonInfo 应用信息
     */
    void collectApplication(String jsonInfo);

    /**
     * 游戏行为收集对象，例如：注册/登录/充值
     *
     * @param userId     平台登录用户ID
     * @param l_guid     当前用户游戏角色
     * @param servername 注册/登录游戏名称/充值游戏
     * @param level 等级
     * @param vip        游戏vip等级
     * @param behaviour  用户游戏行为 注册/登录/充值
     * @param pay_channe 充值渠道
     * @param paymonery  充值金额
     * @param batchorder 订单
     * @param zoneId     区服id
     */
    void collectGameBehaviour(String userId, String l_guid, String servername, String level, String vip, String behaviour,
                              String pay_channe, String paymonery, String batchorder, String zoneId);

    /**
     * 游戏下载收集
     *
     * @param gametag     游戏id/tag
     * @param servername  游戏服务名
     * @param starttime   开始时间
     * @param serverid    服务器id
     * @param channelid   渠道id
     * @param game_source 游戏名称
     * @param version     版本
     */
    void collectGameDownload(String gametag, String servername, String starttime, String serverid,
                             String channelid, String game_source, String version);

    /**
     * 游戏启动收集
     *  @param appid      游戏id/tag
     * @param servername 服务名
     * @param serverid   服务器id
     * @param channelid  渠道id
     * @param starttime  游戏启动时间 -(游戏启动/游戏进入)
     * @param behaviour  游戏行为
     */
    void collectGameStart(String appid, String servername, String serverid,
                          String channelid, String starttime, String behaviour);

    /**
     * 网络错误收集
     *
     * @param urlFull        接口调用
     * @param urlDomain      域名
     * @param errorMsg       错误原因
     */
    void networkError(String urlFull, String urlDomain, String errorMsg);

    /**
     * 上报标准事件
     *
     * @param eventType
     */
    void reportEventToGam(String eventType);

}
