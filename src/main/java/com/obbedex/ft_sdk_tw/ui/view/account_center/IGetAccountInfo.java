/*
 * Callback carrying the account info reply from the account presenter to a page.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 账号信息: 绑定的邮箱(未绑定为 "")与是否设置过密码.
 */
public interface IGetAccountInfo extends IBaseView {

    void showAccountInfo(String email, boolean hasSetPwd);
}
