package com.garlatra.ycsdk.ycsdkstep;

/**
 * Plain names send to a single friend; the _f suffix posts to a feed instead.
 */
public enum YCSDKShareFlag
{
    wx,      //发送文本、图片给微信好友
    wx_f,    //发送文本、图片分享到微信朋友圈
    qq,      //发送文本、图片给qq好友
    qq_f,    //发送文本、图片分享给qqZone
    wb,      //发送文本、图片给微博好友
    wb_f,      //发送文本、图片分享到微博好友圈
    hwy
}
