/*
 * Plain string holder for the invite-award reply, with no validation in its setters; num carries a
 * count as text and active a comma-joined list, so the reader converts and splits them before use.
 */
package com.obbedex.sdk.laoshuhui.model.entity;

/**
 * 邀请奖励: 已邀请人数, 可领取的奖励凭证(以 "," 分隔), 说明, 我的邀请码.
 */
public class AwardInfoData {

    private String num;
    private String active;
    private String desc;
    private String invite;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }
}
