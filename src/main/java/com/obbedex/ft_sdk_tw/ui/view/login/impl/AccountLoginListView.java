/*
 * Shows the locally saved accounts as a dialog page and logs in with the stored token of the
 * chosen account. setView creates the presenter and asks it to load accounts. The presenter
 * answers through loadingAccountList, which fills the drop-down and selects an account. It then
 * answers autoLogin through showSuccess, showError, tokenExpired or resumeView. mSelected is
 * shared by the list, login and tokenExpired, so all three act on the same account. A resume
 * chosen in the dialog sets mResuming, which makes the next showSuccess log in again instead of
 * opening the welcome page.
 */
package com.obbedex.ft_sdk_tw.ui.view.login.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.R;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.base.BaseDialogPage;
import com.obbedex.ft_sdk_tw.ui.view.index.impl.IndexView;
import com.obbedex.ft_sdk_tw.ui.view.login.IAccountLoginListView;
import com.obbedex.ft_sdk_tw.ui.view.login.IResumeVIew;
import com.obbedex.ft_sdk_tw.utils.AccountUtil;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地账号列表页: 显示最近登录的账号, 点账号名展开列表换成别的账号, 以所选账号保存的 token 登录.
 */
public class AccountLoginListView extends BaseDialogPage implements IAccountLoginListView, IResumeVIew {

	private TextView mCurrentNameText;
	private LinearLayout mAccountListLayout;
	private Button mLoginButton;
	private RelativeLayout mOtherLoginView;
	private IAccountPresenter iAccountPresenter;
	/**
	 * Replaced wholesale by loadingAccountList; login and tokenExpired both index into it with
	 * mSelected.
	 */
	private List<PassPort> mAccountList = new ArrayList<PassPort>();
	/**
	 * Index into mAccountList of the shown account; a reload that does not find the current
	 * account keeps the old value.
	 */
	private int mSelected = 0;
	/** 恢复删除中的账号成功后, 以同一账号再登录一次 */
	private boolean mResuming = false;

	public AccountLoginListView(Context context, PageManager manager, BJMGFDialog dialog) {
		// The layout is looked up by name, so bjmgf_sdk_account_login_list_page must exist in the
		// app's resources; a missing one gives id 0.
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_login_list_page"), context, manager, dialog);
	}

	@Override
	public void onCreateView(View view) {
		mCurrentNameText = (TextView) getView("bjmgf_sdk_account_list_current_name");
		mAccountListLayout = (LinearLayout) getView("bjmgf_sdk_account_list_layout");
		mLoginButton = (Button) getView("bjmgf_sdk_account_list_login_btn");
		mOtherLoginView = (RelativeLayout) getView("bjmgf_sdk_account_list_other_login");

		// 展开或收起账号列表
		mCurrentNameText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAccountListLayout.setVisibility(mAccountListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		mLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		// 其他账号: 回登录首页, 首页的返回图标再回到这里
		mOtherLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IndexView indexView = new IndexView(context, manager, dialog, BJMGFSdk.getDefault().getActivity());
				manager.clearTopPage(indexView);
			}
		});
		super.onCreateView(view);
	}

	@Override
	public void setView() {
		// The presenter keeps this page as its view, so its answers arrive in the callbacks below;
		// login needs it to exist before the button is pressed.
		iAccountPresenter = new AccountPresenterImpl(context, this);
		iAccountPresenter.loadAccountList(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lets the back key close the dialog while this page is shown.
		dialog.setCancelable(true);
	}

	@Override
	public void loadingAccountList(List<PassPort> accounts, PassPort current) {
		// The presenter's list becomes the backing list, so the index of each row built below
		// matches its index in mAccountList.
		mAccountList = accounts;
		// Clears the rows from any earlier load so that a reload does not duplicate them.
		mAccountListLayout.removeAllViews();
		for (int i = 0; i < accounts.size(); i++) {
			// Copied into a final local so that each row's click handler keeps its own index.
			final int position = i;
			View item = LayoutInflater.from(context).inflate(
					ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_login_list_item"), mAccountListLayout, false);
			TextView name = (TextView) item.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_list_item_name"));
			name.setText(accounts.get(i).getPp());
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectAccount(position);
					mAccountListLayout.setVisibility(View.GONE);
				}
			});
			mAccountListLayout.addView(item);
			// == compares references, so current matches only when it is the same PassPort object
			// as an element of accounts; otherwise mSelected keeps its earlier value, which is 0
			// on the first load.
			if (accounts.get(i) == current) {
				mSelected = i;
			}
		}
		// Needs at least one account: with an empty list, get(0) throws IndexOutOfBoundsException.
		selectAccount(mSelected);
	}

	private void selectAccount(int position) {
		mSelected = position;
		// The two spaces and down arrow mark the name as the drop-down toggle; for example,
		// account "abc" shows as "abc  ▾".
		mCurrentNameText.setText(mAccountList.get(position).getPp() + "  ▾");
	}

	private void login() {
		String token = mAccountList.get(mSelected).getToken();
		// token 过期时, 帐号登录页按这个位置带出账号名
		BJMGFSDKTools.getInstance().clickPositionForExpired = mSelected;
		// The progress dialog stays up until one of the presenter callbacks dismisses it.
		showProgressDialog();
		// Null and empty tokens are both sent as an empty string.
		iAccountPresenter.autoLogin(context, 1, TextUtils.isEmpty(token) ? "" : token);
	}

	/** 游客或三方账号(没有密码可输入). */
	private boolean isGuestOrOtherPlatform(String userAccount) {
		// Matches by substring anywhere in the name, so "x@fb1" also counts; the last test
		// compares against the localized guest name from resources.
		return userAccount.contains("@t") || userAccount.contains("@gg")
				|| userAccount.contains("@fb") || userAccount.contains("@wt")
				|| userAccount.contains(context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_account_role_try_name")));
	}

	@Override
	public void tokenExpired(String msg) {
		dismissProgressDialog();
		ToastUtil.showMessage(context, msg, true);
		// Uses the account at mSelected, which is the one login sent.
		PassPort passPort = mAccountList.get(mSelected);
		// A null name is treated like an empty one, so it takes the guest branch.
		String userAccount = passPort.getPp() == null ? "" : passPort.getPp();
		if (TextUtils.isEmpty(userAccount) || isGuestOrOtherPlatform(userAccount)) {
			// 游客或三方账号的 token 过期: 删掉本地账号, 回首页重新登录
			AccountUtil.remove(context, passPort.getUid());
			// Clears the flag that the account login page reads, because this account no longer
			// exists locally.
			SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
			IndexView indexView = new IndexView(context, manager, dialog, BJMGFSdk.getDefault().getActivity());
			manager.clearTopPage(indexView);
		} else {
			// 帐号登录页按 CURR_PASSPORT_IS_EXPIRED 与 clickPositionForExpired 带出这个账号
			AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
			manager.clearTopPage(accountLoginView);
		}
	}

	@Override
	public void showError(String error) {
		// Resets the resume flag so that a later plain success opens the welcome page instead of
		// logging in again.
		mResuming = false;
		dismissProgressDialog();
		ToastUtil.showMessage(context, error, true);
	}

	@Override
	public void showSuccess() {
		dismissProgressDialog();
		if (mResuming) {
			// Cleared before login so that the success of this second login reaches the else
			// branch.
			mResuming = false;
			ToastUtil.showMessage(context, getString("bjmgf_sdk_account_resume_success_str"));
			// Sends the same selected account again, now that the server has restored it.
			login();
		} else {
			openWelcomePage();
		}
	}

	@Override
	public void resumeView(final String resumeKey) {
		// Closes the progress dialog from login before asking; a new one starts only if the user
		// chooses to resume.
		dismissProgressDialog();
		// showBaseDialog clears any earlier choice handler, so the handler has to be set after
		// this call.
		TipsDialogUtil.getInstance().showBaseDialog(context,
				context.getString(R.string.bjmgf_sdk_warn_title_short),
				context.getString(R.string.bjmgf_sdk_account_delete_account_resumecontent),
				context.getString(R.string.bjmgf_sdk_dock_dialog_btn_ok_str),
				context.getString(R.string.bjmgf_sdk_dock_dialog_btn_cancel_str));
		// 与其他登录页一样: 确定放弃这个账号, 取消则恢复它
		TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {

			@Override
			public void postiveChoice() {
			}

			@Override
			public void negativeChoice() {
				// Set before the request so that showSuccess knows the success belongs to the
				// resume.
				mResuming = true;
				showProgressDialog();
				iAccountPresenter.resumeAccount(context, resumeKey);
			}
		});
	}
}
