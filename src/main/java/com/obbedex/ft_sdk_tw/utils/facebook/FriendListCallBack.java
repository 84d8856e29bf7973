package com.obbedex.ft_sdk_tw.utils.facebook;

/**
 * Facebook 好友列表的结果: 好友的 JSON 数组文本, 或失败.
 */
public interface FriendListCallBack {

    void onFriendListFailed();

    void onFriendList(String friendList);
}
