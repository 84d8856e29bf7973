package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: FackBookCallback
 */
public interface IYCSDKFacebookListener {



    /**
     * fb登录成功
     *
     * @param userInfo
     */
    void fbLoginSuccess(String userInfo);

    /**
     * 登录失败
     *
     * @param msg
     */
    void fbLoginFail(String msg);


    /**
     * 好友列表数据请求结束
     *
     * @param friendList
     */
    void requestFbFriendListCompleted(String friendList);



    /**
     * fb邀请好友回调
     *
     * @param msg
     */
    void inviteFbFirendsFail(String msg);

    /**
     * 取消邀请
     */
    void inviteFbFriendsCancel();

    /**
     * 邀请成功
     *
     * @param postId
     */
    void inviteFbFriendsSuccess(String postId);
}
