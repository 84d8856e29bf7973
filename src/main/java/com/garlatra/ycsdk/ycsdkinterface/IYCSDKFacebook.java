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
     * @param price
     * @param currency
     */
    void doFBPurchaseEvent(String price, String currency);

    /**
     * 朋友列表请求
     */
    void requestFbFriendList();

    /**
     * 分享
     *
     * @param title    分享的title
     * @param imgUrl   分享的图片url
     * @param url      分享的url(可以为空)
     * @param callback 分享后的回调接口
     */
    void faceBookShare(String title, String imgUrl, String url, IShareCallback callback);

    /**
     * 邀请好友的操作
     *
     * @param appLink  链接
     * @param imageUrl 图片
     */
    void inviteFbFriends(String appLink, String imageUrl);

    /**
     * 设置{@link IYCSDKFacebookListener}
     * @param listener
     */
    void setFacebookListener(IYCSDKFacebookListener listener);
}
