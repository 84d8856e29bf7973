package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: FaceBook
 */
public interface IYCSDKFacebook {


    /**
     * 激活登陆
     */
    void fbLogin();

    /**
     * face 注册完成
     */
    void doFBRegisterCompletedEvent();

    /**
     * face 升级
     *
     * @param info
     */
    void doFBLevelEvent(String info);

    /**
     * face 支付
     *
     * @param productId
     * @param price
     */
    void doFBPurchaseEvent(String productId, String price);

    /**
     * 朋友列表请求
     */
    void requestFbFriendList();

    /**
     * 分享
     *
     * @param title    分享的title
     * @param content  分享的内容
     * @param url      分享的url(可以为空)
     * @param callback 分享后的回调接口
     */
    void faceBookShare(String title, String content, String url, IShareCallback callback);

    /**
     * 邀请好友的操作
     *
     * @param title     内容
     * @param outputUrl 链接
     */
    void inviteFbFriends(String title, String outputUrl);

    /**
     * 设置{@link IYCSDKFacebookListener}
     * @param listener
     */
    void setFacebookListener(IYCSDKFacebookListener listener);
}
