/*
 * Callback that DockBindEmailPage implements when the code email goes out.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 绑定邮箱的验证码已寄出.
 */
public interface IGetVerifyCodeView extends IBaseView {

    void sendVerifyCodeSuccess();
}
