/*
 * Drives Google in-app billing for the SDK through one shared instance, so its state is
 * process-wide. initGooglePay must run first: it reads the public key, builds the PaymentPresenter
 * (handing itself over as the IGooglePayUtils callback) and starts the IabHelper setup. pay asks
 * the presenter to create an order, and the presenter's onSuccess launches the purchase flow with
 * the order info as payload. The host activity's onActivityResult feeds the helper, whose purchase
 * listener stores mPurchase and sends it to the server. consumePurchase consumes mPurchase, while
 * getUnCompleteOrder re-sends every owned purchase and sets mIsUnComplete so those recoveries show
 * no toasts.
 */
package com.obbedex.ft_sdk_tw.ui.view.pay.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.app.tools.PayTools;
import com.obbedex.ft_sdk_tw.congfig.ActivityResultCodeConstants;
import com.obbedex.ft_sdk_tw.presenter.pay.IPaymentPresenter;
import com.obbedex.ft_sdk_tw.presenter.pay.impl.PaymentPresenter;
import com.obbedex.ft_sdk_tw.ui.view.pay.IGooglePayUtils;
import com.obbedex.ft_sdk_tw.utils.SdkUtils;
import com.obbedex.ft_sdk_tw.utils.google.IabHelper;
import com.obbedex.ft_sdk_tw.utils.google.IabResult;
import com.obbedex.ft_sdk_tw.utils.google.Inventory;
import com.obbedex.ft_sdk_tw.utils.google.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: GooglePayUtils
 * @Description: 谷歌支付功能
 * 
 */
public class GooglePayUtils implements IGooglePayUtils {

	private static final String TAG = GooglePayUtils.class.getSimpleName();

	// 定义GooglePayUtils单例
	private static GooglePayUtils googlePayUtils = null;

	private static String GOOGLE_SP_FLAG = "google";
	/**
	 * 更新视图/或网络请求的接口
	 */
	private IPaymentPresenter paymentPresenter = null;

	/**
	 * 当前页,如Activity以及闭包
	 */
	private Activity activity;

	/**
	 * 支付帮助类 helper = new IabHelper(this, key);
	 */
	private IabHelper mHelper;

	/**
	 * 标记是否有之前的单未完成,默认为没有
	 */
	private boolean mIsUnComplete = false;

	/**
	 * 标记key
	 */
	private String BASE64_PUBLIC_KEY = "";

	private Map<String, String> createPlatformParams;

	/**
	 * 标记订单信息
	 */
	private String mPayInfo = "";

	/**
	 * 用于消费查询
	 */
	private Purchase mPurchase;

	private Map<String, Purchase> mapPurchase = new HashMap<String, Purchase>();

	/**
	 * 单例模式
	 * 
	 * @return
	 */
	public static GooglePayUtils getInstance() {
		// The outer check skips locking once the instance exists. The inner check stops two
		// threads that both saw null from each creating an instance.
		if (GooglePayUtils.googlePayUtils == null) {
			synchronized (GooglePayUtils.class) {
				if (GooglePayUtils.googlePayUtils == null) {
					GooglePayUtils.googlePayUtils = new GooglePayUtils();
				}
			}
		}
		return GooglePayUtils.googlePayUtils;
	}

	// 初始化google play
	public void initGooglePay(Activity activity) {
		this.activity = activity;

		// When this value is empty, nothing is built and paymentPresenter and mHelper stay null. A
		// later pay call then fails inside its try block and only logs.
		String sPublciKey = SdkUtils.getString(activity, "base64_public_key");
		if (!TextUtils.isEmpty(sPublciKey)) {
			this.BASE64_PUBLIC_KEY = sPublciKey;

			// The presenter and helper are created once and kept across repeated calls. A second
			// initGooglePay only replaces the activity field and runs startSetup again; any
			// exception from that is caught below.
			if (null == this.paymentPresenter) {
				this.paymentPresenter = new PaymentPresenter(activity, this);
			}

			try {

				if (mHelper == null) {
					mHelper = new IabHelper(activity, BASE64_PUBLIC_KEY);
				}

				if (null == mHelper) {
					LogProxy.i(TAG, "new IabHelper failed!");
				} else {
					mHelper.enableDebugLogging(true);
					// Setup finishes asynchronously and its result is only logged. Callers get no
					// signal of whether billing is ready before they call pay.
					mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
						public void onIabSetupFinished(IabResult result) {
							if (!result.isSuccess()) {
								LogProxy.e(TAG, "init fail,Problem setting up In-app Billing: " + result);
							} else {
								LogProxy.i(TAG, "int success");
							}
						}
					});
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				LogProxy.e(TAG, "startSetup Exception:" + exception.getMessage());
			}
		} else {
			LogProxy.e(TAG, "init google pay fail,invalid google pay key,cause by : key is null or key's length is 0");
		}
	}

	private void notifyServerToSendProductToThirdPart(Purchase purchase) {

		// Every value, including the numeric purchaseTime and purchaseState, is written as a
		// quoted JSON string, for example "purchaseState":"0".
		String paydata = "{\"orderId\":\"" + purchase.getOrderId() + "\",\"packageName\":\""
				+ purchase.getPackageName() + "\",\"productId\":\"" + purchase.getSku() + "\",\"purchaseTime\":\""
				+ purchase.getPurchaseTime() + "\",\"purchaseState\":\"" + purchase.getPurchaseState()
				+ "\",\"purchaseToken\":\"" + purchase.getToken() + "\"}";

		// The third argument says whether the current user is a trial-play account, as reported by
		// BJMGFSDKTools.
		paymentPresenter.requestPay(activity, paydata, BJMGFSDKTools.getInstance().isCurrUserTryPlay(activity));

	}

	/**
	 * 用于请求GooglePlayUtils异步查询未结单的订单消息 执行getUncompleteOrder()时通知消息
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {

		// This handler runs on the main looper and ignores the message contents, so any message
		// starts the inventory query. If mHelper was disposed, the exception is caught and only
		// logged.
		@Override
		public void handleMessage(Message msg) {
			try {
				Log.i(TAG, "get uncompleteorder start");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, "get uncompleteorder exception");
			}
		}
	};

	/**
	 * 获取未完成的google play的订单回调接口,当订单信息结束后触发
	 */
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			// On failure, nothing is re-sent and no SDK callback fires. The result text and
			// response code are only logged.
			if (result.isFailure()) {
				LogProxy.i(TAG, "onQueryInventoryFinished failed : result = " + result.toString() + "&&code = "
						+ result.getResponse());

			} else {
				LogProxy.i(TAG, "QueryInventoryFinishedListener search success");
				LogProxy.i(TAG, "QueryInventoryFinishedListener : inventory's size = "
						+ inventory.getAllPurchases().size());
				// Every owned purchase is sent to the server one at a time, each followed by a 3 s
				// sleep on this callback's thread. mPurchase is overwritten on each round, so a
				// later consumePurchase consumes the most recently sent purchase.
				List<Purchase> mPurchases = inventory.getAllPurchases();
				for (Purchase purchase : mPurchases) {
					mPurchase = purchase;
					notifyServerToSendProductToThirdPart(purchase);
					try {
						Thread.currentThread();
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					LogProxy.i(TAG, purchase.toString());
				}
			}
		}
	};

	/**
	 * 用于google play购买商品,完成后消费成功监听.
	 */
	private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				LogProxy.d(TAG, "ConsumeFinishedListener notify google success order id = " + purchase.getOrderId());
				// mIsUnComplete is true for purchases recovered through getUnCompleteOrder, so
				// only a fresh purchase started via onSuccess shows this toast.
				if (!mIsUnComplete) {
					ToastUtil.showMessage(activity, "Recharge Success!");
				}

				// The amount string is String.valueOf of the stored money. For example, 4.99 gives
				// "4.99" and 5.0 gives "5.0". When money is exactly 0.0 or there is no order
				// detail, "0.00" is sent.
				if (PayTools.getInstance().getRechargeOrderDetail() != null) {
					BJMGFSdk.getDefault().getGooglePayCallBack()
							.onPaySuccess(true,
									purchase,
									PayTools.getInstance().getRechargeOrderDetail().getMoney() != 0.0 ? String
											.valueOf(PayTools.getInstance().getRechargeOrderDetail().getMoney()) : "0.00");
				} else {
					BJMGFSdk.getDefault().getGooglePayCallBack().onPaySuccess(true, purchase, "0.00");
				}

			} else {
				LogProxy.e(TAG, "ConsumeFinishedListener notify google fail:" + result.getMessage());
				// The SDK error callback fires for every failed consume. Only the toast depends on
				// mIsUnComplete.
				BJMGFSdk.getDefault().getGooglePayCallBack().onError(result.getMessage());
				if (!mIsUnComplete) {
					ToastUtil.showMessage(activity, "Recharge Failed!");
				}

			}
		}
	};

	/**
	 * 用于google play购买商品,完成后监听.
	 */
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			// After onDestroy has nulled mHelper, purchase results are dropped and no callback
			// fires.
			if (mHelper != null) {
				if (result.isFailure()) {

					// Only a user cancel reaches the SDK callback, through onCancel. Every other
					// failure code is only logged here.
					if (IabHelper.IABHELPER_USER_CANCELLED == result.getResponse()) {
						BJMGFSdk.getDefault().getGooglePayCallBack().onCancel();
						LogProxy.i(TAG, "payment error : user cancel the operation!");
					}
					LogProxy.i(TAG, "OnIabPurchaseFinishedListener : IabResult failed !");
					LogProxy.i(TAG, "OnIabPurchaseFinishedListener : IabResult.getMessage = " + result.getMessage());
					LogProxy.i(TAG, "OnIabPurchaseFinishedListener : IabResult.getResponse = " + result.getResponse());
					if (result.getResponse() == 2) {
						LogProxy.i(TAG, "wifi is not connected !");
					}

					// Response 7 starts getUnCompleteOrder, which re-sends all owned purchases to
					// the server and flags them as recovered.
					if (result.getResponse() == 7) {
						getUnCompleteOrder();
					}

					if (purchase != null) {
						try {
							IabHelper helper = mHelper;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {

					LogProxy.i(TAG, "mPurchaseFinishedListener Purchase successful  purchase order id = " + purchase.getOrderId() + ",sku=" + purchase.getSku());

					// The purchase must be stored before the server is notified, because
					// consumePurchase consumes whatever mPurchase holds.
					mPurchase = purchase;
					notifyServerToSendProductToThirdPart(purchase);
				}
			}
		}

		/** Verifies the developer payload of a purchase. */
		private boolean verifyDeveloperPayload(Purchase purchase) {
			// Returns true only when the payload is non-null and equals mPayInfo, the order info
			// set in onSuccess and sent as the developer payload.
			String payload = purchase.getDeveloperPayload();
			
			return payload != null && payload.equals(mPayInfo);
		}

	};

	/**
	 * The flag is set before the message is posted, so consume callbacks for the re-sent purchases
	 * skip their toasts.
	 */
	public void getUnCompleteOrder() {
		LogProxy.i(TAG, "getUnCompleteOrder : ");
		this.mIsUnComplete = true;
		this.mHandler.sendEmptyMessage(0);
	}

	/**
	 * @param sProductID
	 */
	public void pay(String sProductID) {
		if (this.mHandler == null) {
			LogProxy.i(TAG, "google pay fail:IabHelper is null");
		} else {
			try {

				// Only the order is created here. The purchase flow itself starts later, when the
				// presenter calls onSuccess.
				createOrder();

			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, "mHelper 执行异常");
			}
		}
	}

	/**
	 * 消费当前购买,领取商品.
	 */
	@Override
	public void consumePurchase() {
		try {
			// Whatever mPurchase holds is consumed. If it or mHelper is null, the exception is
			// printed, the consume listener never runs and the SDK callback is not invoked.
			this.mHelper.consumeAsync(mPurchase, mConsumeFinishedListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void createOrder() {
		paymentPresenter.createOrder(activity, false);
	}

	/**
	 * The host activity must forward its results here, or mPurchaseFinishedListener never fires.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogProxy.d(TAG, "onActivityResult:" + requestCode + "," + resultCode);
		if (mHelper != null) {
			try {
				mHelper.handleActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {
				LogProxy.e(TAG, "onActivityResult google pay exception:" + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * mHelper is nulled so the listeners and a later initGooglePay see it as gone. initGooglePay
	 * would then build a new helper on the same singleton.
	 */
	public void onDestroy() {
		try {
			if (mHelper != null) {
				mHelper.dispose();
				mHelper = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("BJMEngine", "googlepay destroy exception");
		}
	}

	@Override
	public void onSuccess(String strProductId, String payInfo) {
		// An empty payInfo returns without any callback. A null payInfo passes this check and is
		// used as the payload.
		if ("".equals(payInfo))
			return;
		this.mPayInfo = payInfo;
		this.mIsUnComplete = false;
		try {
			// The order info becomes the developer payload, and CODE_GOOGLE_PAY is the request
			// code that onActivityResult hands back to the helper.
			mHelper.launchPurchaseFlow(activity, strProductId, ActivityResultCodeConstants.CODE_GOOGLE_PAY, mPurchaseFinishedListener, mPayInfo);
		} catch (Exception exception) {
			exception.printStackTrace();
			// flagEndAsync clears the helper's in-progress marker, so a later billing operation is
			// not refused after this failed launch.
			mHelper.flagEndAsync();
			LogProxy.e(TAG, "launchPurchaseFlow exception:" + exception.getMessage());
		}
	}

	@Override
	public void onError(String errorMsg) {
		// A create-order failure is only shown as a toast; no SDK callback is made.
		ToastUtil.showMessage(activity, errorMsg);
	}
}
