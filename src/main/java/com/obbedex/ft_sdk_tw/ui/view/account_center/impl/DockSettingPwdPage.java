/*
 * Account center page that sets a first password. The OK handler checks that the new password is
 * filled and matches the confirmation, then sends it through settingPwdForOtherPlatform with no
 * old password. On success it returns to a rebuilt DockAccountPage and, unlike
 * DockModifyPasswordPage, leaves the user signed in.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;

/**
 * 设置密码页面: 绑定了邮箱却没有密码的三方帐号设定密码.
 */
public class DockSettingPwdPage extends BaseActivityPage implements IBaseView {

    private final String TAG = DockSettingPwdPage.class.getSimpleName();
    private RelativeLayout mBackLayout;
    private ClearEditText newPwdEditText;
    private ClearEditText confirmPwdEditText;
    private Button okButton;
    private IAccountPresenter iAccountPresenter;

    public DockSettingPwdPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_setting_pwd_page"), context, manager, activity);
    }

    @Override
    public void onCreateView(View contentView) {
        mBackLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_backLlId"));
        newPwdEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_setting_pwd_new_EditTextId"));
        confirmPwdEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_setting_pwd_confirm_EditTextId"));
        okButton = (Button) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_setting_pwd_btn"));
        // The presenter reports to this page as an IBaseView, so only showError and showSuccess
        // receive its answers.
        iAccountPresenter = new AccountPresenterImpl(context, this);

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = newPwdEditText.getEditText();
                // The checks are untrimmed and run in order: an empty new password is reported
                // before a mismatch.
                if (StringUtility.isEmpty(pwd)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_new_password_hint_str"));
                    return;
                }
                // Exact comparison: "pw1" against "pw1 " fails, because the trailing space is
                // kept.
                if (!pwd.equals(confirmPwdEditText.getEditText())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_password_not_same_str"));
                    return;
                }
                showProgressDialog();
                // Only the new password is sent; the confirm field is used just for the check
                // above.
                iAccountPresenter.settingPwdForOtherPlatform(context, pwd);
            }
        });
        super.onCreateView(contentView);
    }

    @Override
    public void setView() {
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg);
    }

    /** 已设定: 回到重新载入的帐号中心, 密码一栏改为修改密码. */
    @Override
    public void showSuccess() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_setting_pwd_success_str"));
        // Same return as DockBindEmailPage with mTag 1: the stack is unwound, then a freshly built
        // DockAccountPage replaces the top page.
        manager.backToTopPage();
        manager.clearTopPage(new DockAccountPage(context, manager, activity));
    }
}
