package com.obbedex.ft_sdk_tw.model.entity;

/**
 * 账号中心的用户资料. 账号中心的邮箱与密码状态每次向服务器查询(请求 16), 这里不另存字段.
 */
public class UserData {

    /** 把 source 的资料复制到这一份. */
    public void clone(UserData source) {
    }
}
