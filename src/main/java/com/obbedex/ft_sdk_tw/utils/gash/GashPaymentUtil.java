/*
 * Runs a GASH payment for a game order: startTransaction builds a recharge order, stores it in
 * PayTools and asks PaymentModelImpl for a GASH order while a progress dialog shows. The success
 * callback parses the server reply, and toGashPayment launches either SdkActivity (with TOKEN and
 * COID) or LibraryActivity (with URL-encoded data), chosen by payId. The LibraryActivity flow
 * keeps the IV, key and password of a Trans in fields, which onActivityResult uses to verify and
 * parse the returned response and then clears. init must be called with the host activity first,
 * and the host must forward its activity results here.
 */
package com.obbedex.ft_sdk_tw.utils.gash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivel.foundation.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.app.tools.PayTools;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.ft_sdk_tw.congfig.ActivityResultCodeConstants;
import com.obbedex.ft_sdk_tw.congfig.PaymentContants;
import com.obbedex.ft_sdk_tw.model.entity.MobileOrderData;
import com.obbedex.ft_sdk_tw.model.entity.RechargeOrderDetail;
import com.obbedex.ft_sdk_tw.model.impl.PaymentModelImpl;
import com.obbedex.ft_sdk_tw.utils.SdkDialogUtils;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.gashpoint.gpclientsdk.SdkActivity;
import okhttp3.Call;
import com.p99apy.appjar.LibraryActivity;
import com.p99apy.appjar.Trans;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GashPaymentUtil {
    private String TAG = GashPaymentUtil.class.getSimpleName();
    private Activity mActivity = null;
    private PaymentModelImpl mPaymentModelImpl;
    /**
     * Key, password and IV from the Trans built for the Hong Kong flow; while any of them is
     * empty, onActivityResult reads the result as the Taiwan flow.
     */
    private String gashKey = "";
    private String gashPassword = "";
    private String gashIV = "";

    private static GashPaymentUtil INSTANCE;

    /**
     * Returns the one shared instance, creating it on first call under a lock on the class.
     */
    public static GashPaymentUtil getUtil() {
        if (INSTANCE == null) {
            synchronized (GashPaymentUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GashPaymentUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Must run before startTransaction: sets the activity used for dialogs, toasts and launching
     * payment screens, and replaces the PaymentModelImpl on each call.
     */
    public void init(Activity activity) {
        mActivity = activity;
        mPaymentModelImpl = new PaymentModelImpl();
    }

    /**
     * Passes every argument unchanged to createOrder.
     */
    public void startTransaction(int cash, int amount, String productId, String productName,
                                 String orderId, String serverId, String userId, String ext,
                                 String sendUrl, String channel, String mobile) {
        createOrder(cash, amount, productId, productName, orderId, serverId, userId, ext, sendUrl
                , channel, mobile);
    }

    private void createOrder(int cash, int amount, String productId, String productName, String orderId
            , String serverId, String userId, String ext, String sendUrl, String channel, String mobile) {

        // The cash value fills two parameters and a doubled value a third (cash 50 gives 100,
        // truncated to int); productId is embedded in a JSON-like string with fixed fields.
        RechargeOrderDetail rechargeOrderDetail = new RechargeOrderDetail(
                orderId, cash, cash, (int) (cash * 2.0), userId, ext, sendUrl, channel,
                serverId, "{item:\"" + productId + "\",paid:\"701\"}",
                String.valueOf(BJMGFSdk.PAY_TYPE_GASH), mobile, "202", productName
        );

        // The order detail goes into the shared PayTools instance, because requestGashOrder is
        // given only the activity, the callback and the try-play flag.
        PayTools.getInstance().setRechargeOrderDetail(rechargeOrderDetail);
        // The dialog is dismissed in both onSuccess and onError of the callback below.
        SdkDialogUtils.showProgressDialog(mActivity);
        mPaymentModelImpl.requestGashOrder(mActivity, mBaseResultCallbackListener, BJMGFSDKTools.getInstance().isCurrUserTryPlay(mActivity));
    }

    BaseResultCallbackListener mBaseResultCallbackListener = new BaseResultCallbackListener<String>() {
        @Override
        public void onSuccess(String response, int requestSessionEvent, String requestApiName) {
            SdkDialogUtils.dismissProgressDialog();
            try {
                BackResultBean backResultBean = JSON.parseObject(response, BackResultBean.class);
                // Code 0 means the obj field holds a nested JSON string parsed as MobileOrderData;
                // any other code shows the server message as a toast.
                if (backResultBean.getCode() == 0) {
                    LogProxy.i(TAG, "onSuccess : response = " + response);
                    MobileOrderData mobileOrder = JSON.parseObject(backResultBean.getObj(), MobileOrderData.class);
                    toGashPayment(mobileOrder);
                } else {
                    ToastUtil.showMessage(mActivity, backResultBean.getMsg());
                }
            } catch (Exception e) {
                // Any exception while parsing or launching the payment screen is only logged, so
                // the user sees nothing.
                e.printStackTrace();
                LogProxy.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onError(Call call, String errorCode, Exception exception,
                            int requestSessionEvent, String requestApiName) {
            // Network errors only close the dialog; no message reaches the user.
            SdkDialogUtils.dismissProgressDialog();
        }
    };

    /**
     * Chooses the payment screen by payId; a null order, an unknown payId or missing fields launch
     * nothing.
     */
    private void toGashPayment(MobileOrderData mobileOrderData) {
        if (mobileOrderData != null) {
            LogProxy.d(TAG, "gash order data:" + JSON.toJSONString(mobileOrderData));
            switch (mobileOrderData.getPayId()) {
                case PaymentContants.PAYMENT_TAIWAN://gash-pay  台湾
                    if (mobileOrderData.getTOKEN() != null && mobileOrderData.getCOID() != null && !mobileOrderData.getTOKEN().equals("")
                            && !mobileOrderData.getCOID().equals("")) {
                        // Both screens use the same request code, so onActivityResult tells them
                        // apart only by whether the stored key fields are set.
                        Intent intent = new Intent(mActivity, SdkActivity.class);
                        intent.putExtra("TOKEN", mobileOrderData.getTOKEN());
                        intent.putExtra("COID", mobileOrderData.getCOID());
                        mActivity.startActivityForResult(intent, ActivityResultCodeConstants.CODE_GASH_PAY);
                    }
                    break;
                case PaymentContants.PAYMENT_HONGKONG://gash-pay 香港
                    if (mobileOrderData.getData() != null && !"".equals(mobileOrderData.getData())) {
                        try {
                            // The encoded form, not the raw data, is both parsed by Trans and sent
                            // to LibraryActivity.
                            String data = URLEncoder.encode(mobileOrderData.getData(), "UTF-8");
                            LogProxy.d(TAG, "HK data :" + data);
                            Trans trans = new Trans(data);
                            // Kept for onActivityResult, which needs them to verify the response;
                            // they stay set until a matching result arrives.
                            gashIV = trans.getIV();
                            gashKey = trans.getKey();
                            gashPassword = trans.getPassword();
                            Intent intent = new Intent(mActivity, LibraryActivity.class);
                            intent.putExtra("data", data);
                            mActivity.startActivityForResult(intent, ActivityResultCodeConstants.CODE_GASH_PAY);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Must be called from the host activity's onActivityResult; only CODE_GASH_PAY with RESULT_OK
     * and a non-null intent is handled, and outcomes are only logged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogProxy.d(TAG, "result code=" + resultCode);
        if (requestCode == ActivityResultCodeConstants.CODE_GASH_PAY) {//gash 回调
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    // An empty key field means the Taiwan flow was launched, whose result comes as
                    // the SDKRESULT extra.
                    if (gashKey.equals("") || gashPassword.equals("") || gashIV.equals("")){
                        String getData = intent.getStringExtra("SDKRESULT");
                        LogProxy.i(TAG, "taiwai gash result : " + getData);
                    } else {
                        Bundle b = intent.getExtras();
                        if (b != null) {
                            try {
                                // The first five characters of the Response extra are dropped
                                // before parsing; a missing or shorter response throws and is
                                // caught below.
                                String extraStr = b.getString("Response").substring(5);
                                Trans trans = new Trans(extraStr);
                                trans.setKey(gashKey);
                                trans.setPassword(gashPassword);
                                trans.setIV(gashIV);
                                // Cleared once copied, so the next result is read as the Taiwan
                                // flow unless another Hong Kong order sets them again.
                                gashKey = "";
                                gashPassword = "";
                                gashIV = "";
                                // PAY_STATUS and RMSG_CHI are read only after VerifyERPC returns
                                // true.
                                if (trans.VerifyERPC()) {
                                    String PAY_STATUS = trans.getNode("PAY_STATUS");
                                    if (PAY_STATUS.equalsIgnoreCase("S")) {
                                        LogProxy.d(TAG, "HongKong PAY_STATUS: " + PAY_STATUS);
                                    }
                                    String RMSG_CHI = trans.getNode("RMSG_CHI");
                                    LogProxy.d(TAG, "RMSG_CHI: " + RMSG_CHI);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

}
