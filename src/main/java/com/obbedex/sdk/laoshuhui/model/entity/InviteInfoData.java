/*
 * Plain string holder for the invite-information reply, with no validation in its setters. A
 * reader tells whether an inviter code was already entered by testing activeInviteCode for
 * emptiness, and splits desc on backquotes to get its three parts.
 */
package com.obbedex.sdk.laoshuhui.model.entity;

/**
 * 邀请信息: 我的邀请码, 我已填写的邀请人邀请码(未填为空), 邀请说明("文字`链接`图片"), 分享文字.
 */
public class InviteInfoData {

    private String myInviteCode;
    private String activeInviteCode;
    private String desc;
    private String shareDesc;

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public String getActiveInviteCode() {
        return activeInviteCode;
    }

    public void setActiveInviteCode(String activeInviteCode) {
        this.activeInviteCode = activeInviteCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }
}
