/*
 * Account center page that binds an email in two requests. The send button asks for a verify code
 * for the trimmed email through confirmAccountBindEmailVerifyCode. The bind button then sends the
 * email, password and code through accountBindEmail. Replies reach sendVerifyCodeSuccess,
 * showError or showSuccess, and each hides the progress dialog first. mTag decides where back and
 * success lead, and DockModifyEmailPage reuses the whole flow with its own title.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.view.account_center.IGetVerifyCodeView;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;

/**
 * 绑定邮箱页面: 先把验证码寄到邮箱, 再以验证码(与帐号密码)绑定.
 */
public class DockBindEmailPage extends BaseActivityPage implements IGetVerifyCodeView {

    private final String TAG = DockBindEmailPage.class.getSimpleName();
    /** 1: 从帐号中心打开, 返回与绑定成功后都回到帐号中心; 其他值关闭页面 */
    protected int mTag;
    /**
     * Protected so a subclass can change the title and show the current email in setView; this
     * class leaves both as the layout defines them.
     */
    protected TextView titleText;
    protected TextView currentEmailText;
    private RelativeLayout mBackLayout;
    private ClearEditText emailEditText;
    private ClearEditText codeEditText;
    private ClearEditText pwdEditText;
    private Button sendCodeButton;
    private Button bindButton;
    private IAccountPresenter iAccountPresenter;

    public DockBindEmailPage(Context context, PageManager manager, BJMGFActivity activity, int tag) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_bind_email_page"), context, manager, activity);
        this.mTag = tag;
    }

    @Override
    public void onCreateView(View contentView) {
        mBackLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_backLlId"));
        titleText = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_titleTextViewId"));
        currentEmailText = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_currentTextViewId"));
        emailEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_EditTextId"));
        codeEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_code_EditTextId"));
        pwdEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_password_EditTextId"));
        sendCodeButton = (Button) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_send_code_btn"));
        bindButton = (Button) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_btn"));
        // Built in onCreateView, so it exists before any button can be pressed.
        iAccountPresenter = new AccountPresenterImpl(context, this);

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top back control calls the goBack override below, so it follows mTag as
                // well.
                goBack();
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers read the email field fresh, so editing it after the code is sent
                // makes the bind request carry the new text.
                String email = emailEditText.getEditText().trim();
                if (StringUtility.isEmpty(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_email_empty_str"));
                    return;
                }
                showProgressDialog();
                iAccountPresenter.confirmAccountBindEmailVerifyCode(context, email);
            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailEditText.getEditText().trim();
                if (StringUtility.isEmpty(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_email_empty_str"));
                    return;
                }
                // Email and code are trimmed and checked; the password field is not checked and is
                // sent as typed.
                if (StringUtility.isEmpty(codeEditText.getEditText().trim())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_bind_email_code_empty_str"));
                    return;
                }
                showProgressDialog();
                // The email fills the username parameter of accountBindEmail, and the code fills
                // verifyCodeKey.
                iAccountPresenter.accountBindEmail(context, email, pwdEditText.getEditText(), codeEditText.getEditText().trim());
            }
        });
        super.onCreateView(contentView);
    }

    @Override
    public void setView() {
    }

    @Override
    public void goBack() {
        if (mTag == 1) {
            manager.previousPage();
        } else {
            quit();
        }
    }

    @Override
    public void sendVerifyCodeSuccess() {
        // The page stays open after the code is sent so the code can be entered.
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_bind_email_code_sent_str"));
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg);
    }

    /** 已绑定: 回到重新载入的帐号中心, 显示新的邮箱. */
    @Override
    public void showSuccess() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_bind_email_success_str"));
        // With mTag 1, the stack is unwound to its top page and a freshly built DockAccountPage is
        // handed to clearTopPage, rather than the single previousPage step that back uses.
        if (mTag == 1) {
            manager.backToTopPage();
            manager.clearTopPage(new DockAccountPage(context, manager, activity));
        } else {
            quit();
        }
    }
}
