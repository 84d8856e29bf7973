/*
 * Callback that FindPasswordPage implements for a sent reset email.
 */
package com.obbedex.ft_sdk_tw.ui.view.account.findpwd;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 找回密码邮件已寄出; emailKey 交给重设密码请求.
 */
public interface ISendEmailView extends IBaseView {

    void showSendEmailSuccess(String emailKey);
}
