/*
 * Validates that account and password are filled in, then hands account, password and trimmed
 * email to the presenter, which answers through showError or showSuccess. setView creates the
 * presenter, and the register button needs it to exist before it is pressed. An empty email is
 * still sent, as an empty string.
 */
package com.obbedex.ft_sdk_tw.ui.view.register;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;

import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.base.BaseDialogPage;
import com.obbedex.ft_sdk_tw.utils.BJMInputFilter;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;

/**
 * 注册帐号view: 帐号, 密码与选填的信箱; 注册成功即登录.
 */
public class AccountRegisterView extends BaseDialogPage implements IBaseView {

	private ClearEditText mAccountEditText;
	private ClearEditText mPwdEditText;
	private ClearEditText mEmailEditText;
	private Button mRegisterButton;
	private IAccountPresenter iAccountPresenter;

	public AccountRegisterView(Context context, PageManager manager, BJMGFDialog dialog) {
		// The layout is resolved by name, so bjmgf_sdk_account_register_page must exist in the
		// app's resources.
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_register_page"), context, manager, dialog);
	}

	@Override
	public void onCreateView(View view) {
		mAccountEditText = (ClearEditText) getView("bjmgf_sdk_register_account_EditTextId");
		mPwdEditText = (ClearEditText) getView("bjmgf_sdk_register_password_EditTextId");
		mEmailEditText = (ClearEditText) getView("bjmgf_sdk_register_email_EditTextId");
		mRegisterButton = (Button) getView("bjmgf_sdk_register_btn");
		// Restricts typed or pasted account characters to letters, digits and @ . _ -; the
		// password and email fields have no filter.
		mAccountEditText.getEdit().setFilters(new InputFilter[]{new BJMInputFilter()});

		mRegisterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order and stop at the first empty field, using the field's hint
				// text as the error. Only the email is trimmed, so a password made of spaces
				// counts as filled.
				if (StringUtility.isEmpty(mAccountEditText.getEditText())) {
					showError(getString("bjmgf_sdk_login_dialog_accountInputHintStr"));
					return;
				}
				if (StringUtility.isEmpty(mPwdEditText.getEditText())) {
					showError(getString("bjmgf_sdk_login_dialog_passwordInputHintStr"));
					return;
				}
				// Shown before the request; showError and showSuccess both dismiss it.
				showProgressDialog();
				iAccountPresenter.registerAccount(context, mAccountEditText.getEditText(),
						mPwdEditText.getEditText(), mEmailEditText.getEditText().trim());
			}
		});
		super.onCreateView(view);
	}

	@Override
	public void setView() {
		iAccountPresenter = new AccountPresenterImpl(context, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lets the back key close the dialog while this page is shown.
		dialog.setCancelable(true);
	}

	@Override
	public void showError(String error) {
		dismissProgressDialog();
		ToastUtil.showMessage(context, error, true);
	}

	@Override
	public void showSuccess() {
		dismissProgressDialog();
		openWelcomePage();
	}
}
