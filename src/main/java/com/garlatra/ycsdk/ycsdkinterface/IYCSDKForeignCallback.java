/*
 * Listener for an overseas channel's results, covering binding and rebinding, invite codes and
 * prizes, forum joins and posts, bind status queries, and Facebook login, friend lists and
 * invites. Most result methods take a boolean success flag with a message; posting results carry
 * an int code instead, and the Facebook group reports success, failure and cancel through separate
 * methods.
 */
package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: 国外渠道回调
 */
public interface IYCSDKForeignCallback {

    /**
     * 绑定回调
     *
     * @param code
     * @param msg
     */
    void bind(boolean code, String msg);

    /**
     * 显示绑定回调
     *
     * @param msg
     */
    void showBind(String msg);

    void unbind(boolean code, String msg);

    void onCleanAllBind(boolean code, String msg);

    void onReplaceBind(boolean code, String msg);

    void showReplaceBindMessage(String msg);

    void onInviteCheck(boolean code, String msg);

    void onInviteInfo(boolean code, String msg);

    void onInviteActive(boolean code, String msg);

    void sendGameAreaData(String msg);

    void onJoined();

    void onPostedComment(int code);

    /** 帖子成功回调*/
    void onPostedArticle(int code);

    void  onNaverScreenshots(String articleId);


    void queryNaverBindStatus(String status);




    void onInvitePrize(boolean code, String awardInfo);

    void fbLoginSuccess(String result);

    void fbLoginFail(String message);

    void requestFbFriendListSuccess(String result);

    void requestFbFriendListFail(String message);

    void inviteFbFirendsFail(String message);

    void inviteFbFriendsCancel();

    void inviteFbFriendsSuccess(String result);
}
