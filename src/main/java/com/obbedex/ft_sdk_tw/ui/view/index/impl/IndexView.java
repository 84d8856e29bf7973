/*
 * Entry page of the login dialog, offering registration, account login, guest play, Facebook and
 * Google sign-in. Register and login buttons push their pages onto the shared PageManager, while
 * the guest, Facebook and Google paths send a token or request to AccountPresenterImpl. The
 * presenter answers through showSuccess or showError, which close the progress dialogs and either
 * open the welcome page or toast the error. The presenter is created in setView, so the click and
 * sign-in callbacks rely on setView having run first.
 */
package com.obbedex.ft_sdk_tw.ui.view.index.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bojoy.collect.config.ViewConstants;
import com.bojoy.collect.tools.AcquisitionTools;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.component.googlelogin.app.GoogleHelpSDK;
import com.obbedex.component.googlelogin.utils.google.GoogleLoginCallBack;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.base.BaseDialogPage;
import com.obbedex.ft_sdk_tw.ui.view.index.IIndexView;
import com.obbedex.ft_sdk_tw.ui.view.login.impl.AccountLoginListView;
import com.obbedex.ft_sdk_tw.ui.view.login.impl.AccountLoginView;
import com.obbedex.ft_sdk_tw.ui.view.register.AccountRegisterView;
import com.obbedex.ft_sdk_tw.utils.AccountSharePUtils;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_sdk_tw.utils.SdkDialogUtils;
import com.obbedex.ft_sdk_tw.utils.facebook.FacebookLoginUtil;
import com.obbedex.ft_sdk_tw.widget.FacebookLoginButton;

public class IndexView extends BaseDialogPage implements IIndexView {

	private final String TAG = IndexView.class.getSimpleName();

	private Button mAccountRegisterBtn, mAccountLoginBtn;
	private RelativeLayout mGooglePlay_rl;
	private Button mGooglePlay;
	private RelativeLayout mRlGooglePlusPlay;
	private RelativeLayout mRlTryPlay;
	/**
	 * Null until setView creates it; every login path calls through it.
	 */
	private IAccountPresenter accountPresenter;
	private FacebookLoginButton facebookButton;
	/**
	 * Set only by the four-argument constructor, so it stays null when the three-argument one is
	 * used.
	 */
	private Activity activity;

	private TextView google_login_tv;

	public IndexView(Context context, PageManager pageManager, BJMGFDialog dialog) {
		// The layout is looked up by resource name at runtime through ReflectResourceId rather
		// than by a compiled R constant.
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_splash_page"),
				context, pageManager, dialog);
	}

	public IndexView(Context context, PageManager pageManager,
                     BJMGFDialog dialog, Activity mActivity) {
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_splash_page"),
				context, pageManager, dialog);
		activity = mActivity;
	}

	@Override
	public void onCreateView(View view) {
		super.onCreateView(view);
		setUpBackIcon();
	}

	/**
	 * The back arrow replaces the page stack with the saved-account list via clearTopPage rather
	 * than popping this page. It is shown only when stored accounts exist: one saved account gives
	 * size 1, so showBack runs, while none gives hideBack.
	 */
	private void setUpBackIcon() {
		backView = (LinearLayout) getView("bjmgf_sdk_back");
		if (backView != null) {
			backView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AccountLoginListView loginListView = new AccountLoginListView(context,manager,dialog);
					manager.clearTopPage(loginListView);
				}
			});
		}
		if(AccountSharePUtils.getAll(context).size()>0){
			showBack();
		}else {
			hideBack();
		}
	}

	@Override
	public void setView() {
		//登录首页禁止返回
		hideBack();
		mAccountRegisterBtn = (Button) getView("bjmgf_sdk_splash_register_btn");
		mAccountLoginBtn = (Button) getView("bjmgf_sdk_splash_haved_btn");

		// The presenter gets this page as its view, which is how tryPlay and the Facebook and
		// Google requests report back through showSuccess or showError.
		accountPresenter = new AccountPresenterImpl(context, this);

		mRlTryPlay = (RelativeLayout) getView("bjmgf_sdk_account_login_tryTextViewId");
		mGooglePlay_rl = (RelativeLayout) getView("bjmgf_sdk_google_login");
		google_login_tv = (TextView) getView("bjmgf_sdk_google_login_text");
		// Google visibility depends on two flags: this one, and isShowGoogleIcon further down,
		// which can only hide the entry. The entry shows only when both allow it.
		if(BJMGFSDKTools.getInstance().isGoogleLoginShow()){
			mGooglePlay_rl.setVisibility(View.VISIBLE);
		}else {
			mGooglePlay_rl.setVisibility(View.GONE);
		}

		// 注册
		mAccountRegisterBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AccountRegisterView registerView = new AccountRegisterView(
						context, manager, dialog);
				manager.addPage(registerView);
			}
		});
		mAccountLoginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AccountLoginView loginView = new AccountLoginView(context,
						manager, dialog);
				manager.addPage(loginView);
			}
		});
		//  初始化FB
		initFBWithLogin();
		//  初始化试玩
		mRlTryPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The progress dialog opened here is closed in showError or showSuccess once the
				// presenter responds.
				showProgressDialog();
				accountPresenter.tryPlay(context);
			}
		});
		mGooglePlay_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Google entry is highlighted before the sign-in flow starts, and
				// onGoogleLoginFail restores the unselected style.
				SelectGooleLogin();
				//  初始化google play
				initGoogleWithLogin();
			}
		});
		if (!BJMGFSdk.getDefault().isShowGoogleIcon) {
			mGooglePlay_rl.setVisibility(View.GONE);
		}
	}

	public void SelectGooleLogin(){
		mGooglePlay_rl.setBackgroundResource(ReflectResourceId.getDrawableId(context,"google_login_un_bg"));
		google_login_tv.setTextColor(context.getResources().getColor(ReflectResourceId.getColorId(context, "bjmgf_sdk_white")));
	}


	public void un_SelectGooleLogin(){
		mGooglePlay_rl.setBackgroundResource(ReflectResourceId.getDrawableId(context,"google_login_bg"));
		google_login_tv.setTextColor(context.getResources().getColor(ReflectResourceId.getColorId(context, "bjmgf_sdk_google_login_unselect")));
	}


	@Override
	public void onResume() {
		super.onResume();
		// Each time this page resumes, the dialog is made cancelable again.
		dialog.setCancelable(true);
	}

	@Override
	public void showError(String error) {
		// Both the SdkDialogUtils progress dialog and this page's own are dismissed, so neither
		// stays on screen whichever one was opened.
		SdkDialogUtils.dismissProgressDialog();
		dismissProgressDialog();
		ToastUtil.showMessage(context, error);
	}

	@Override
	public void showSuccess() {
		dismissProgressDialog();
		SdkDialogUtils.dismissProgressDialog();
		openWelcomePage();
	}

	@Override
	public boolean canBack() {
		// Returning false keeps the back action from leaving the login home page.
		return false;
	}
	AccessToken mAccessToken;
	/**
	 * On success the access token is saved in BJMGFSDKTools before the server login request, so it
	 * stays available after this page closes. A cancel only records an analytics event, and an
	 * error is only logged, so neither opens a progress dialog that would need closing.
	 */
	FacebookCallback<LoginResult> mFacebookCallback = new FacebookCallback<LoginResult>() {
		@Override
		public void onSuccess(LoginResult result) {
			Log.i(TAG, "login success");
			mAccessToken = result.getAccessToken();
			BJMGFSDKTools.getInstance().setFBAccessToken(mAccessToken);
			Log.i(TAG, "accessToken uid = " + mAccessToken.getUserId());
			showProgressDialog();
			accountPresenter.requestFacebookLogin(context, mAccessToken.getToken(), false);
		}

		@Override
		public void onCancel() {
			Log.i(TAG, "login cancel");
			AcquisitionTools.getInstance().collectNetWorkError(
					context, "callfacebooklogin","98","", ViewConstants.sdk_event_Facebook_cancel);
		}

		@Override
		public void onError(FacebookException error) {
			error.printStackTrace();
			Log.i(TAG, "login error");
		}

	};

	@Override
	public void initFBWithLogin() {
		// The button and the callback are handed to FacebookLoginUtil, which invokes
		// mFacebookCallback when the Facebook flow finishes.
		facebookButton = (FacebookLoginButton) getView("bjmgf_sdk_splash_facebook_login");
		FacebookLoginUtil.getInstance().init(context, facebookButton, mFacebookCallback);
	}

	@Override
	public void initGoogleWithLogin() {
		// The sign-in is launched with the SDK-wide activity from BJMGFSdk, not the activity field
		// of this page.
		GoogleHelpSDK.getInstance().googleLogin(BJMGFSdk.getDefault().getActivity(), googleLoginCallBack);
	}

	/**
	 * A successful Google sign-in passes its token to the presenter, which then ends in
	 * showSuccess or showError. A failure resets the button style and closes any progress dialog.
	 * The game-login callbacks do nothing here.
	 */
	GoogleLoginCallBack googleLoginCallBack = new GoogleLoginCallBack(){

		@Override
		public void onGoogleLoginSuccess(String token) {
			showProgressDialog();
			accountPresenter.requestGooglePlayLogin(context,token,false);
		}

		@Override
		public void onGoogleLoginFail(String error) {
			un_SelectGooleLogin();
			dismissProgressDialog();
		}

		@Override
		public void onGameLoginSuccess() {
		}

		@Override
		public void onGameLoginFail(String error) {
		}


	};

	private LoginButton loginButton;


}
