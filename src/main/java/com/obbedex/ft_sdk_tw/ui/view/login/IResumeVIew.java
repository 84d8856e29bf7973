package com.obbedex.ft_sdk_tw.ui.view.login;

/**
 * 登录的账号正等待删除时, 询问是否恢复; resumeKey 交给恢复请求.
 */
public interface IResumeVIew {

    void resumeView(String resumeKey);
}
