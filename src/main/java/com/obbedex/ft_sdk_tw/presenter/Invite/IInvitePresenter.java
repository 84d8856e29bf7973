/*
 * Presenter counterparts of the invite model calls. They take the same arguments but no listener,
 * and all return void, so results do not come back through these methods.
 */
package com.obbedex.ft_sdk_tw.presenter.Invite;

import android.content.Context;

/**
 * 邀请好友: 取邀请信息, 填写邀请人的邀请码, 查询与领取奖励, 查询被邀请的角色.
 */
public interface IInvitePresenter {

    void getInviteInfo(Context context);

    void activeInviteEvent(Context context, String uid, String appId, String roleId, String inviteCode,
                           String roleLevel, String roleName);

    void getAwardInfo(Context context, String uid, String appId, String roleId);

    void takeAwardEvent(Context context, String uid, String appId, String roleId, String certificate);

    void getInvitedRoleInfoList(Context context);
}
