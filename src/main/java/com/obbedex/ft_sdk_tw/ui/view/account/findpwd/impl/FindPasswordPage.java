/*
 * Two-step password reset inside the login dialog. The send button posts the trimmed email through
 * emailFindPsw. showSendEmailSuccess stores the returned key and shows the reset section. The
 * reset button then posts the key, the new password and the account name through emailResetPsw,
 * and showSuccess steps back one page. Every presenter answer dismisses the progress dialog first.
 */
package com.obbedex.ft_sdk_tw.ui.view.account.findpwd.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.base.BaseDialogPage;
import com.obbedex.ft_sdk_tw.ui.view.account.findpwd.ISendEmailView;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;

/**
 * 找回密码: 先向帐号绑定的信箱寄出验证信, 再以信的 emailKey 为帐号设定新密码, 回到帐号登录页.
 */
public class FindPasswordPage extends BaseDialogPage implements ISendEmailView {

	private ClearEditText mEmailEditText;
	private ClearEditText mAccountEditText;
	private ClearEditText mPwdEditText;
	private Button mSendButton;
	private Button mResetButton;
	private LinearLayout mResetLayout;
	private IAccountPresenter iAccountPresenter;
	/**
	 * Holds the key from the last showSendEmailSuccess; it stays "" until a send succeeds, and a
	 * later send replaces it.
	 */
	private String mEmailKey = "";

	public FindPasswordPage(Context context, PageManager manager, BJMGFDialog dialog) {
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_find_password_page"), context, manager, dialog);
	}

	@Override
	public void onCreateView(View view) {
		mEmailEditText = (ClearEditText) getView("bjmgf_sdk_find_password_email_EditTextId");
		mAccountEditText = (ClearEditText) getView("bjmgf_sdk_find_password_account_EditTextId");
		mPwdEditText = (ClearEditText) getView("bjmgf_sdk_find_password_password_EditTextId");
		mSendButton = (Button) getView("bjmgf_sdk_find_password_send_btn");
		mResetButton = (Button) getView("bjmgf_sdk_find_password_reset_btn");
		mResetLayout = (LinearLayout) getView("bjmgf_sdk_find_password_reset_layout");

		// 寄出验证信
		mSendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The email is trimmed both for this check and for the request, so "  " counts as
				// empty.
				if (StringUtility.isEmpty(mEmailEditText.getEditText().trim())) {
					showError(getString("bjmgf_sdk_email_empty_str"));
					return;
				}
				showProgressDialog();
				iAccountPresenter.emailFindPsw(context, mEmailEditText.getEditText().trim());
			}
		});
		// 设定新密码
		mResetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Account and new password are checked and sent untrimmed, in this order, so an
				// empty account is reported before an empty password.
				if (StringUtility.isEmpty(mAccountEditText.getEditText())) {
					showError(getString("bjmgf_sdk_login_dialog_accountInputHintStr"));
					return;
				}
				if (StringUtility.isEmpty(mPwdEditText.getEditText())) {
					showError(getString("bjmgf_sdk_new_password_hint_str"));
					return;
				}
				showProgressDialog();
				// Argument order follows emailResetPsw: key, then password, then account name.
				iAccountPresenter.emailResetPsw(context, mEmailKey, mPwdEditText.getEditText(), mAccountEditText.getEditText());
			}
		});
		super.onCreateView(view);
	}

	@Override
	public void setView() {
		// The presenter is created here, not in onCreateView, and both click handlers use it, so
		// setView must have run before any button is tapped.
		iAccountPresenter = new AccountPresenterImpl(context, this);
	}

	@Override
	public void showSendEmailSuccess(String emailKey) {
		dismissProgressDialog();
		mEmailKey = emailKey;
		ToastUtil.showMessage(context, getString("bjmgf_sdk_find_password_sent_str"), true);
		// The reset section is shown once a key is held.
		mResetLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showError(String error) {
		dismissProgressDialog();
		ToastUtil.showMessage(context, error, true);
	}

	/** 新密码已设定: 回到帐号登录页. */
	@Override
	public void showSuccess() {
		dismissProgressDialog();
		ToastUtil.showMessage(context, getString("bjmgf_sdk_find_password_success_str"), true);
		manager.previousPage();
	}
}
