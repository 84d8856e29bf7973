package com.jalvivel.foundation.bean;

/**
 * 通行证: 账号服务器登录成功后返回的账号信息, 也以 JSON 形式保存在本地账号列表里.
 * pp 是通行证名; 游客以 "@t" 结尾, Facebook 以 "@fb" 结尾, Google 以 "@gg" 结尾.
 */
public class PassPort {

    private String uid;
    private String pp;
    private String token;
    /** 非空表示这个账号是本次请求新建的 */
    private String isFirst;
    /** 只保存在本地, 服务器不返回 */
    private String passWord;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
