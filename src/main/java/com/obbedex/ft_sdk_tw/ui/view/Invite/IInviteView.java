/*
 * Callbacks that InvitePresenterImpl uses to deliver invite replies; all values arrive as Strings.
 */
package com.obbedex.ft_sdk_tw.ui.view.Invite;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 邀请好友的结果.
 */
public interface IInviteView extends IBaseView {

    void onInviteInfoSuccess(String myInviteCode, String activeInviteCode, String desc, String shareDesc);

    void onInviteActiveSuccess(String activeInviteCode);

    void onAwardIndoSuccess(String num, String active, String desc, String invite);

    void onTakeAwardSuccess(String num, String active, String desc, String invite);

    /** 我邀请的角色列表(JSON 数组文本). */
    void getInvitedRoleInfoList(String roleInfoList);

    /**
     * Receives the event number that was sent (53, 54, 55, 56 or 62) for server refusals, parse
     * errors and transport failures alike.
     */
    void showError(int requestEvent, String msg);
}
