/*
 * Shows the account-and-password login page inside the SDK dialog and passes valid input to an
 * account presenter, which reports back through showError, showSuccess and resumeView. The
 * constructor reads the last saved account name, and onCreateView binds the widgets and click
 * handlers. setView then prefills the account field from one-shot preference flags and creates the
 * presenter. The login button and resumeView use that presenter, so setView has to run before
 * either is used. Register, forgot-password and back navigation push or replace pages through the
 * shared PageManager.
 */
package com.obbedex.ft_sdk_tw.ui.view.login.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import com.obbedex.ft_sdk_tw.R;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.base.BaseDialogPage;
import com.obbedex.ft_sdk_tw.ui.view.account.findpwd.impl.FindPasswordPage;
import com.obbedex.ft_sdk_tw.ui.view.index.impl.IndexView;
import com.obbedex.ft_sdk_tw.ui.view.login.IResumeVIew;
import com.obbedex.ft_sdk_tw.ui.view.register.AccountRegisterView;
import com.obbedex.ft_sdk_tw.utils.AccountSharePUtils;
import com.obbedex.ft_sdk_tw.utils.BJMInputFilter;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

/**
 * 帐号登陆view
 * 
 */
public class AccountLoginView extends BaseDialogPage implements IBaseView,IResumeVIew {

	private ClearEditText mAccountEditText;
	private ClearEditText mPwdEditText;
	private RelativeLayout mRegisterTextView;
	private RelativeLayout mForgetTextView;
	private Button mAccountLoginButton;
	private LinearLayout mBackLayout;
	private EventBus eventBus = EventBus.getDefault();
	private final String TAG = AccountLoginView.class.getSimpleName();
	private String userAccount;
	protected final int Max_Timeout = 30000;
	protected final int One_Key_Check_Perid_Time = 6000;
	// 声明一个广播实例
	private BroadcastReceiver receiverMessage = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ToastUtil.showMessage(context, getString("bjmgf_sdk_receiveMessageSuccessedStr"));
		}
	};

	/**
	 * The saved name comes from the private "loginUser" preferences and defaults to "" when none
	 * is stored. onCreateView puts it in the account field.
	 */
	public AccountLoginView(Context context, PageManager manager, BJMGFDialog dialog) {
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_login_page"), context, manager, dialog);
		SharedPreferences sp0 = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
		userAccount = sp0.getString("userAccount", "");
	}

	@Override
	public void onCreateView(View view) {
		mBackLayout = (LinearLayout) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_back"));
		mRegisterTextView = (RelativeLayout) getView("bjmgf_sdk_account_register");
		mForgetTextView = (RelativeLayout) getView("bjmgf_sdk_account_login_forgetTextViewId");
		mAccountLoginButton = (Button) getView("bjmgf_sdk_account_login_buttonId");
		mAccountEditText = (ClearEditText) getView("bjmgf_sdk_account_login_nameEditTextId");
		mPwdEditText = (ClearEditText) getView("bjmgf_sdk_account_login_passwordEditTextId");
		String ua = userAccount;
		if (ua != null) {
			mAccountEditText.setEditText(ua);
		}
		// 返回
		mBackLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				manager.backToTopPage();
			}
		});
		// 注册监听器
		mRegisterTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AccountRegisterView accountRegisterView = new AccountRegisterView(context, manager, dialog);
				manager.addPage(accountRegisterView);
			}
		});

		// 找回密码监听器
		mForgetTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindPasswordPage findPasswordPage = new FindPasswordPage(context, manager, dialog);
				manager.addPage(findPasswordPage);
			}
		});

		// 登录按钮监听器
		mAccountLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressWarnings("deprecation")
			public void onClick(View arg0) {
				// 判断是否为空
				if (StringUtility.isEmpty(mAccountEditText.getEditText())) {
					showError(getString("bjmgf_sdk_login_dialog_accountInputHintStr"));
					return;
				}

				// 密码页面为空
				if (StringUtility.isEmpty(mPwdEditText.getEditText())) {
					showError(getString("bjmgf_sdk_login_dialog_passwordInputHintStr"));
					return;
				}
				showProgressDialog();
				iAccountPresenter.login(context, mAccountEditText.getEditText(), mPwdEditText.getEditText());
			}
		});
		// setFilters replaces the account field's whole filter array, so BJMInputFilter is its
		// only filter. The password field keeps its own filters.
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new BJMInputFilter();
		mAccountEditText.getEdit().setFilters(filters);
		super.onCreateView(view);
	}

	/**
	 * Assigned in setView, not in onCreateView; the login button and resumeView read it.
	 */
	IAccountPresenter iAccountPresenter;


	@Override
	public void setView() {
		// The account field is prefilled from three one-shot flags in a fixed order: the expired
		// account, the modify-password name, then the GHOST_CHANGE_AUTH name. A later flag
		// overwrites the earlier ones, and each flag is cleared once used so it applies only on
		// this visit.
		if (SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "").equals("1")) {
			if(AccountSharePUtils.getLocalAccountList(context).size()>0){
				SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
				// clickPositionForExpired indexes the stored account list. Only a non-empty list
				// is checked, not whether this index falls inside it.
				String pp = AccountSharePUtils.getLocalAccountList(context).get(BJMGFSDKTools.getInstance().clickPositionForExpired)
						.getPp();
				mAccountEditText.setEditText(pp);
			}
		}
		if (!TextUtils.isEmpty(SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", ""))) {
			mAccountEditText.setEditText(SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", ""));
			SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", "");
		}

		if (!SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "").equals("")) {
			mAccountEditText.setEditText(SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", ""));
			SpUtil.setStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "");
		}

		// Moves focus to the password field when an account name is already filled in.
		if (mAccountEditText.getEditText().length() != 0) {
			mPwdEditText.requestFocus();
		}

		iAccountPresenter = new AccountPresenterImpl(context, this);
		
		// This uses the same view id as mBackLayout. A View keeps one click listener, so if this
		// runs after onCreateView, back goes to a fresh IndexView instead of backToTopPage.
		backView =(LinearLayout) getView("bjmgf_sdk_back");
		backView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IndexView indexView = new IndexView(context, manager, dialog);
				manager.clearTopPage(indexView);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the page resumes, the dialog is made cancelable again, since another page may
		// have turned that off.
		dialog.setCancelable(true);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 展示错误信息
	 */
	@Override
	public void showError(String error) {
		dismissProgressDialog();
		ToastUtil.showMessage(context, error, true);
	}

	@Override
	public void goBack() {
		// Unlike the back button in setView, this IndexView also gets the SDK's current activity.
		IndexView indexView = new IndexView(context, manager, dialog,BJMGFSdk.getDefault().getActivity());
		manager.clearTopPage(indexView);
	}

	private void openWelcome() {
		dismissProgressDialog();
		openWelcomePage();
	}

	/**
	 * 展示成功信息
	 */
	@Override
	public void showSuccess() {
		// The progress dialog is dismissed here and again in openWelcome before the welcome page
		// opens.
		dismissProgressDialog();
		openWelcome();
	}
	
	
	@Override
	public void resumeView(final String resumeKey) {
		// Opens a confirm dialog about resuming a deleted account. The button texts are passed in
		// OK then cancel order.
		TipsDialogUtil.getInstance().showBaseDialog(context, 
				context.getString(R.string.bjmgf_sdk_warn_title_short), 
				context.getString(R.string.bjmgf_sdk_account_delete_account_resumecontent), 
				context.getString(R.string.bjmgf_sdk_dock_dialog_btn_ok_str), 
				context.getString(R.string.bjmgf_sdk_dock_dialog_btn_cancel_str));
		TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {

			@Override
			public void postiveChoice() {
				dismissProgressDialog();
			}

			@Override
			public void negativeChoice() {
				iAccountPresenter.resumeAccount(context, resumeKey);
			}
		});
	}

}
