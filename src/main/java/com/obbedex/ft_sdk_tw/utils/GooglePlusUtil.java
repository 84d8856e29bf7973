/*
 * Wraps a GoogleApiClient for Google sign-in and Play Games achievements and leaderboards, shared
 * through a single instance. init must run first to build the client with sign-in options that
 * request email and an ID token. onStart connects and tries a silent sign-in, while signIn
 * launches the interactive sign-in screen, whose result returns through onActivityResult.
 * handleSignInResult passes the ID token to the account presenter for the server login, or reports
 * the failure. The achievement and leaderboard calls first check Play services availability; when
 * the client is not connected, they record the pending screen and try to resolve the stored
 * connection failure.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.AcquisitionTools;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.congfig.ActivityResultCodeConstants;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.ui.view.index.impl.IndexView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

public class GooglePlusUtil  {

	private static GooglePlusUtil mGooglePlusUtil;

	/**
	 * The outer check skips locking once the instance exists. The inner check stops two threads
	 * from each creating an instance.
	 */
	public static GooglePlusUtil getUtil() {
		if (mGooglePlusUtil == null) {
			synchronized (GooglePlusUtil.class) {
				if (mGooglePlusUtil == null) {
					mGooglePlusUtil = new GooglePlusUtil();
				}
			}
		}
		return mGooglePlusUtil;
	}



	/* Client used to interact with Google APIs. */
	private GoogleApiClient mGoogleApiClient;


	private static final String TAG = GooglePlusUtil.class.getSimpleName();

	/**
	 * Holds the last failure reported by failConnectListener and stays null until a failure
	 * arrives. resolveSignInError reads it to start a resolution screen.
	 */
	private ConnectionResult mConnectionResult = null;

	/* RequestCodes for achievements and leaderboard screens */
	private final int REQUEST_ACHIEVEMENTS = 1500;
	/**
	 * These request codes are passed to startActivityForResult, but onActivityResult here only
	 * reads CODE_GOOGLE_LOGIN, so results under these codes are not handled in this class.
	 */
	private final int REQUEST_LEADERBOARD = 1600;

	/* RequestCode for resolutions involving sign-in */
	private final int REQUEST_CODE_SIGN_IN = 1000;

	private IAccountPresenter mAccountPresenter;
	private GooglePlusListener mGooglePlusListener;

	private Context context;
	private Activity mActivity;

	private boolean isNeedLogin ;
	/**
	 * openAchievements and displayLeaderboard set these three fields before calling
	 * resolveSignInError. openType is 0 for achievements and 1 for leaderboards.
	 */
	private  int openType = -1;//0 achievements 1排行
	private String mLeaderboardId = "";

	private Button mGooglePlay;
	private IndexView indexView;

	/**
	 * Both an activity and a context are kept. check() casts context to Activity for its error
	 * dialog, so the context passed here must be an Activity.
	 */
	public void init(Activity activity, IAccountPresenter accountPresenter, Context context) {
		mActivity = activity;
		mAccountPresenter = accountPresenter;
		this.context = context;

		// The requested ID token, built for the configured server_client_id, is what
		// handleSignInResult sends to the account presenter.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestIdToken(SdkUtils.getString(mActivity, "server_client_id"))
				.build();

		mGoogleApiClient = new GoogleApiClient.Builder(activity)
				.addConnectionCallbacks(connectCallBack)
				.addOnConnectionFailedListener(failConnectListener)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
	}

	/**
	 * A Handler built without a looper binds to the thread that creates this instance, so the
	 * first getUtil call must come from a thread with a looper. Any message shows the
	 * service-error toast.
	 */
	private Handler serviceErrorHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Toast.makeText(context, SdkUtils.getString(context,"bjmgf_sdk_google_service_error"), Toast.LENGTH_SHORT).show();
		}
	};

	private GoogleApiClient.ConnectionCallbacks connectCallBack = new GoogleApiClient.ConnectionCallbacks() {
		@Override
		public void onConnected(Bundle bundle) {
			Log.i(TAG, "google plus oka");
			new GetAuthToken().execute();
		}

		@Override
		public void onConnectionSuspended(int i) {
			Log.i(TAG, "google plus okb");
			// A suspended connection is reconnected at once.
			mGoogleApiClient.connect();
		}
	};

	private GoogleApiClient.OnConnectionFailedListener failConnectListener = new GoogleApiClient.OnConnectionFailedListener() {
		@Override
		public void onConnectionFailed(ConnectionResult result) {
			Log.i(TAG, "google plus okc");
			// The result is only stored here; nothing is retried until resolveSignInError runs.
			mConnectionResult = result;
			LogProxy.i(TAG, "result = " + result.getErrorCode() + ", code = " + result.getErrorCode());
		}
	};


	public void onStart() {
		if (mGoogleApiClient != null) {
			// connect is asynchronous, and the silent sign-in is requested alongside it rather
			// than after it.
			mGoogleApiClient.connect();

			// Optional : try to silently sign in
			OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
			if (opr.isDone()) {
				// The cached sign-in result is available instantly.
				LogProxy.d(TAG, "Got cached sign-in");
				GoogleSignInResult result = opr.get();
				handleSignInResult(result);
			} else {
				// Otherwise wait for the asynchronous silent sign-in.
				SdkDialogUtils.showProgressDialog(mActivity);
				opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
					@Override
					public void onResult(GoogleSignInResult googleSignInResult) {
						SdkDialogUtils.dismissProgressDialog();
						handleSignInResult(googleSignInResult);
					}
				});
			}
		}
	}

	public void onStop() {
		LogProxy.i(TAG, "onStop : mGoogleApiClient.disconnect");
		if (mGoogleApiClient != null) {
			// onStart must run again to reconnect after this disconnect.
			mGoogleApiClient.disconnect();
		}
	}

	public void onDestroy() {
		LogProxy.i(TAG, "onDestroy : mGoogleApiClient.clearDefaultAccountAndReconnect");
		if (mGoogleApiClient != null) {
			try {
				// This clears the chosen account and reconnects. Any exception from it is printed
				// and ignored.
				mGoogleApiClient.clearDefaultAccountAndReconnect();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The progress dialog shown by signIn or onStart is closed here.
		SdkDialogUtils.dismissProgressDialog();
		// The progress dialog is closed for every request code, but only CODE_GOOGLE_LOGIN, the
		// code used by signIn, is read as a sign-in result.
		if (requestCode == ActivityResultCodeConstants.CODE_GOOGLE_LOGIN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			handleSignInResult(result);
		}
	}


	private void handleSignInResult(GoogleSignInResult result) {
		LogProxy.d(TAG, "handleSignInResult:" + (result != null && result.isSuccess()));
		// On success, only a non-empty ID token triggers the server login. A null or empty token
		// does nothing: no dialog, no callback and no error report.
		if (result != null && result.isSuccess()) {
			GoogleSignInAccount acct = result.getSignInAccount();
			LogProxy.i(TAG, "handleSignInResult : has id token = " + (acct.getIdToken() != null));
			String token = acct.getIdToken();
			if (token != null && !token.equals("")) {
				SdkDialogUtils.showProgressDialog(mActivity);
				mAccountPresenter.requestGooglePlayLogin(context, acct.getIdToken(), false);
			}
		} else {
			// indexView is assigned only in signIn, so it may still be null here.
			if (indexView != null) {
				indexView.un_SelectGooleLogin();
			}
			// The failure is reported as a network-error event tagged callgooglelogin. Its text
			// includes the result and its status, or null when the result itself is null.
			AcquisitionTools.getInstance().collectNetWorkError(
					"callgooglelogin", "3", "3",
					result + ",error code:" + (result != null ? result.getStatus() : null));
			LogProxy.d(TAG, "handleSignInResult: failed = "+result + ",error code:" + (result != null ? result.getStatus() : null));
		}
	}

	private class GetAuthToken extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
		}
	}




	/**
	 * Runs only when Play services are available. With no stored failure, the in-progress flag is
	 * cleared. With a resolvable failure, the resolution screen starts under REQUEST_CODE_SIGN_IN.
	 * An unresolvable failure leaves the flag unchanged.
	 */
	private void resolveSignInError() {
		if (!check()) {
			mGoogleApiClient.connect();
			if (mConnectionResult == null) {
				BJMGFSDKTools.mIntentInProgress = false;
			} else {
				if (mConnectionResult.hasResolution()) {
					try {
						BJMGFSDKTools.mIntentInProgress = true;
						mConnectionResult.startResolutionForResult(mActivity, REQUEST_CODE_SIGN_IN);
					} catch (IntentSender.SendIntentException e) {
						// The intent was canceled before it was sent.  Return to the default
						// state and attempt to connect to get an updated ConnectionResult.
						BJMGFSDKTools.mIntentInProgress = false;
						// Because the resolution intent could not be sent, the flag is reset and a
						// new connect attempt will produce a fresh ConnectionResult.
						mGoogleApiClient.connect();
					}
				}
			}
		}
	}

	public void unlock(String achievementId) {
		// check() returns true when services are missing, so the unlock needs both services
		// present and a client. On failure, check shows its dialog but no toast is sent.
		if (!check() && mGoogleApiClient != null) {
			Games.Achievements.unlock(mGoogleApiClient, achievementId);
		}
	}

	/**
	 * Unlike unlock, there is no services check here, so only a null client stops the call.
	 */
	public void increment(String achievementId, int steps) {
		if (mGoogleApiClient != null) {
			Games.Achievements.increment(mGoogleApiClient, achievementId, steps);
		}
	}

	/**
	 * There are three outcomes: services missing shows the check dialog and the toast; connected
	 * opens the achievements screen; not connected records openType 0 and tries
	 * resolveSignInError.
	 */
	public void openAchievements() {
		if (!check()) {
			if (mGoogleApiClient != null) {
				LogProxy.i(TAG, "open achievements");
				if (mGoogleApiClient.isConnected()) {
					mActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);
				} else {
					isNeedLogin = true;
					openType = 0;
					resolveSignInError();
				}
			}
		} else {
			serviceErrorHandler.sendEmptyMessage(0);
		}

	}

	public void updateLeaderboardScore(String leaderboardId, long score) {
		if (!check()) {
			if (mGoogleApiClient != null) {
				LogProxy.i(TAG, "leaderboardId = " + leaderboardId + " score = " + score);
				// The score is submitted whether or not the client is connected, and no result is
				// checked.
				Games.Leaderboards.submitScore(mGoogleApiClient, leaderboardId, score);
			}
		} else {
			serviceErrorHandler.sendEmptyMessage(0);
		}
	}

	public void displayLeaderboard(String leaderboardId) {
		if (!check()) {
			if (mGoogleApiClient != null) {
				LogProxy.i(TAG, "leaderboardId = " + leaderboardId);
				if (mGoogleApiClient.isConnected()) {
					mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, leaderboardId), REQUEST_LEADERBOARD);
				} else {
					isNeedLogin = true;
					openType = 1;
					mLeaderboardId = leaderboardId;
					resolveSignInError();
				}
			}
		} else {
			serviceErrorHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * The name reads inverted: true means Play services are not available. Each failing call also
	 * shows the platform's error dialog. For example, SUCCESS returns false and the caller
	 * proceeds.
	 */
	public boolean check() {
		int isGooglePlaySevicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if (isGooglePlaySevicesAvailable != ConnectionResult.SUCCESS) {
			GooglePlayServicesUtil.getErrorDialog(isGooglePlaySevicesAvailable, (Activity) context, 0).show();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * init must have run, since the client builds the intent. The stored indexView is what a
	 * failed sign-in deselects, and the progress dialog is closed in onActivityResult.
	 */
	public void signIn(Button button,IndexView indexView) {
		this.indexView=indexView;
		mGooglePlay = button;
		Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
		mActivity.startActivityForResult(signInIntent, ActivityResultCodeConstants.CODE_GOOGLE_LOGIN);
		SdkDialogUtils.showProgressDialog(mActivity);
	}

	public void signOut(){
		if (mGoogleApiClient != null) {
			// Sign-out runs only when the client is fully connected, and its result is ignored.
			if (!mGoogleApiClient.isConnecting() && mGoogleApiClient.isConnected()){
				Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
						new ResultCallback<Status>() {
							@Override
							public void onResult(Status status) {
							}
						});


			}else {
				LogProxy.i(TAG, "signOut : mGoogleApiClient.isUnConnected");
			}
		}
	}
	
	/**
	 * Unlike signOut, this first resets the SDK's Google login flags and then clears the account
	 * regardless of the connection state.
	 */
	public void SignOut() {
		LogProxy.i(TAG, "SignOut : ");
        BJMGFSdk.getDefault().ISGOOGLEPLUSLOGIN = false;
        BJMGFSdk.getDefault().ISGOOGLENEEDINIT = false;
		if (mGoogleApiClient != null) {
			try {
				mGoogleApiClient.clearDefaultAccountAndReconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public interface GooglePlusListener {
		void loginFailed();

		void loginSuccess(String token);
	}

}
