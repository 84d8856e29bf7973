/*
 * Shows a short progress screen when the SDK dialog opens, then after one second either auto-logs
 * in the first stored account or picks the next page. The choice depends on preference flags and
 * on the stored account list. setView starts the sequence by hiding back and calling autoLogin.
 * Results come back through showError, tokenExpired, showSuccess and resumeView. goAutoLogin saves
 * the account name and uid that tokenExpired later needs, so tokenExpired expects an auto-login to
 * have been made first. Most routes end in clearTopPage, which replaces the page stack with the
 * chosen page.
 */
package com.obbedex.ft_sdk_tw.ui.view.login.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.R;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.base.BaseDialogPage;
import com.obbedex.ft_sdk_tw.ui.view.index.impl.IndexView;
import com.obbedex.ft_sdk_tw.ui.view.login.IResumeVIew;
import com.obbedex.ft_sdk_tw.utils.AccountSharePUtils;
import com.obbedex.ft_sdk_tw.utils.AccountUtil;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

public class LoginInitView extends BaseDialogPage implements IBaseView,IResumeVIew
{
	private Button mButtonByOne;

	private LinearLayout mUpdateLinearLayout;

	private ProgressBar mProgressBar;
	private TextView mTextView;
	/**
	 * Passed on to each IndexView this page creates.
	 */
	private Activity activity;

	/**
	 * Created in onCreateView. resumeView uses this instance, while goAutoLogin makes its own.
	 */
	IAccountPresenter iAccountPresenter;
	private String userName;
	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that
	 * builds this page.
	 */
	private Handler handler = new Handler();
	private final String TAG = LoginInitView.class.getSimpleName();
	private String uid ;
	
	public LoginInitView(Context context, PageManager manager, BJMGFDialog dialog,Activity activity)
	{
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_init_page"), context, manager, dialog);
		this.activity = activity;
	}

	@Override
	public void onCreateView(View view)
	{
		iAccountPresenter = new AccountPresenterImpl(context, this);
		mTextView = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_textView"));
		mProgressBar = (ProgressBar) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_progressBar"));
		mButtonByOne = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_BtnByone"));
		mUpdateLinearLayout = (LinearLayout) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_updateLinearLayout"));

		super.onCreateView(view);
	}


	@Override
	public void setView()
	{
		hideBack();
		autoLogin();
		
	}

	
	
	/** 
	 * 自动登录方法
	 */
	private void autoLogin() {
		
		setAutologinView();
		// The one-second delay keeps the auto-login text and progress bar on screen before the
		// decision runs on the handler's thread.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				if(BJMGFSDKTools.getInstance().isAutoLogin(context)){
					goAutoLogin();
				}
				else{
					// 设置账户登录页面
					setAccountLoginPage();
				}
			}
		}, 1000);

	}

	/**
	 * Uses a new local presenter, which hides the field of the same name. get(0) needs at least
	 * one stored account. Its name and uid are saved for tokenExpired, and a null or empty token
	 * is sent as "".
	 */
	private void goAutoLogin() {
		
		IAccountPresenter iAccountPresenter = new AccountPresenterImpl(context,this);
		String token = AccountSharePUtils.getLocalAccountList(context).get(0)
				.getToken();
		userName = AccountSharePUtils.getLocalAccountList(context).get(0).getPp();
		uid = AccountSharePUtils.getLocalAccountList(context).get(0).getUid();
		iAccountPresenter.autoLogin(context, 0, TextUtils.isEmpty(token)?"":token);
	}

	/**
	 * 
	 * 设置自动登录页面
	 */
	private void setAutologinView()
	{
		mTextView.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_init_dialog_autologin"));
		mProgressBar.setVisibility(View.VISIBLE);
		mButtonByOne.setVisibility(View.GONE);
		mUpdateLinearLayout.setVisibility(View.GONE);
	}

	/**
	 * 设置账户登录页面
	 */
	private void setAccountLoginPage()
	{
		// Picks the first match in order: a try-change flag, an expired passport, a pending
		// modify-password name, any stored accounts (account list page), and otherwise the index
		// page. Any exception clears the expired flag and falls back to IndexView. One such case
		// is clickPositionForExpired pointing past the end of the list.
		try
		{
			// The flag is cleared before navigating, so the try-change route runs only once.
			if(SpUtil.getStringValue(context, "try_change_flag", "").equals("1")){
				SpUtil.setStringValue(context, "try_change_flag", "");
				AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
				manager.clearTopPage(accountLoginView);
			}
			
			else if(!SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "").equals("")){
				/**
				 * 先判断本地是否有账号
				 */
				if(AccountSharePUtils.getLocalAccountList(context).size()>0){
					String userAccount = AccountSharePUtils.getLocalAccountList(context).get(BJMGFSDKTools.getInstance().clickPositionForExpired)
							.getPp();
					if(TextUtils.isEmpty(userAccount))
					{
						SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
						IndexView indexView = new IndexView(context, manager, dialog,activity);
						manager.clearTopPage(indexView);
					}
					// 游客或第三方账号不进入帐号登录页
					else if (userAccount.contains("@t") || userAccount.contains("@gg")
							|| userAccount.contains("@fb") || userAccount.contains("@wt")
							|| userAccount.contains(context.getString(ReflectResourceId
									.getStringId(context, "bjmgf_sdk_account_role_try_name")))) 

					{
						SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
						IndexView indexView = new IndexView(context, manager, dialog,activity);
						manager.clearTopPage(indexView);
					}
					else{
						// The expired flag stays set here. AccountLoginView.setView prefills this
						// stored account only if the flag equals "1", and then it clears it.
						AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
						manager.clearTopPage(accountLoginView);
					}
				}
				else{
					SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
					IndexView indexView = new IndexView(context, manager, dialog,activity);
					manager.clearTopPage(indexView);
				}
				
			}else if (!SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", "").equals("")) {
				String userName = SpUtil.getStringValue(context
						, "MODIFY_PASSWORD_USER_NAME", "");
				if (userName.contains("@t") || userName.contains("@gg")
						|| userName.contains("@fb") || userName.contains("@wt")
						|| userName.contains(context.getString(ReflectResourceId
								.getStringId(context, "bjmgf_sdk_account_role_try_name")))) {
					SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", "");
					IndexView indexView = new IndexView(context, manager, dialog,activity);
					manager.clearTopPage(indexView);
				} else {
					// MODIFY_PASSWORD_USER_NAME is left set for AccountLoginView.setView, which
					// prefills and clears it. On the index branch above it is cleared.
					AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
					manager.clearTopPage(accountLoginView);
				}

			} else if (AccountSharePUtils.getLocalAccountList(context).size() > 0) {
				AccountLoginListView accountLoginListView = new AccountLoginListView(context, manager, dialog);
				manager.clearTopPage(accountLoginListView);
			}
			else
			{
				IndexView indexView = new IndexView(context, manager, dialog,activity);
				manager.clearTopPage(indexView);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
			IndexView indexView = new IndexView(context, manager, dialog,activity);
			manager.clearTopPage(indexView);
		}
	}

	/**
	 * 错误提示
	 * 
	 */
	@Override
	public void showError(String error)
	{
		dismissProgressDialog();
		// Along with the error toast, this logs out of the Facebook LoginManager, closes the whole
		// SDK dialog and clears the stored current token.
		LoginManager.getInstance().logOut();
		dialog.dismiss();
		SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
		ToastUtil.showMessage(context, error, true);
	}
	
	/**
	 * token过期处理
	 * 
	 */
	@Override
	public void tokenExpired(final String status)
	{
		quit();
		dismissProgressDialog();
		// Only names containing "@" have their stored entry removed by uid before the SDK logs
		// out. The userName and uid come from goAutoLogin.
		if(userName.indexOf("@")>-1){
			//如果过期token账号为第三方账号，删除本地存储账号
			AccountUtil.remove(context, uid);
		}
		ToastUtil.showMessage(context, status, true);
		
		BJMGFSdk.getDefault().logout(context);
	}

	/**
	 * 展示成功信息
	 */
	@Override
	public void showSuccess()
	{
		dismissProgressDialog();
		openWelcomePage();
	}
	

	@Override
	public void resumeView(final String resumeKey) {
		TipsDialogUtil.getInstance().showBaseDialog(context, 
				context.getString(R.string.bjmgf_sdk_warn_title_short), 
				context.getString(R.string.bjmgf_sdk_account_delete_account_resumecontent), 
				context.getString(R.string.bjmgf_sdk_dock_dialog_btn_ok_str), 
				context.getString(R.string.bjmgf_sdk_dock_dialog_btn_cancel_str));
		TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {

			@Override
			public void postiveChoice() {
				// This choice runs the normal page routing again. The other choice asks the
				// presenter to resume the account with resumeKey.
				setAccountLoginPage();
			}

			@Override
			public void negativeChoice() {
				iAccountPresenter.resumeAccount(context, resumeKey);
			}
		});
		
	}

}
