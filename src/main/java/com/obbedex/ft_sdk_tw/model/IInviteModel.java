/*
 * Declares the invite-service calls. The role-level calls pass uid, appId and roleId explicitly,
 * while getInviteInfo and getInvitedRoleInfoList take only a context.
 */
package com.obbedex.ft_sdk_tw.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 邀请服务的请求; 事件号 130 邀请信息, 131 填写邀请码, 132 奖励信息, 133 领取奖励, 134 被邀请角色列表.
 */
public interface IInviteModel {

    void getInviteInfo(Context context, BaseResultCallbackListener listener);

    void activeInviteEvent(Context context, String uid, String appId, String roleId, String inviteCode,
                           String roleLevel, String roleName, BaseResultCallbackListener listener);

    void getAwardInfo(Context context, String uid, String appId, String roleId, BaseResultCallbackListener listener);

    void takeAwardEvent(Context context, String uid, String appId, String roleId, String certificate,
                        BaseResultCallbackListener listener);

    void getInvitedRoleInfoList(Context context, BaseResultCallbackListener listener);
}
