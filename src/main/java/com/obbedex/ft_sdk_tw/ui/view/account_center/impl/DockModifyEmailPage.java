/*
 * Same bind flow as DockBindEmailPage; it only changes the title and shows the email passed in.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center.impl;

import android.content.Context;
import android.view.View;

import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.PageManager;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;

/**
 * 修改邮箱页面: 显示目前的邮箱, 以新邮箱收到的验证码绑定新邮箱(与绑定邮箱同一流程).
 */
public class DockModifyEmailPage extends DockBindEmailPage {

    private final String mEmail;

    public DockModifyEmailPage(Context context, PageManager manager, BJMGFActivity activity, String email, int tag) {
        super(context, manager, activity, tag);
        this.mEmail = email;
    }

    /**
     * Sets the title, the current email and its visibility on views bound in onCreateView, so it
     * needs onCreateView to have run first; mEmail fills the format string's placeholder.
     */
    @Override
    public void setView() {
        titleText.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_modify_email_title_str"));
        currentEmailText.setText(String.format(getString("bjmgf_sdk_modify_email_current_str"), mEmail));
        currentEmailText.setVisibility(View.VISIBLE);
    }
}
