/*
 * Sends payment requests to the SDK service as HTTP POSTs and passes each reply to a
 * BaseResultCallbackListener. Each method builds its form fields with ParamsTools and joins the
 * DomainUtility domain with a fixed path. Callbacks are tagged with an event number (57 for
 * createOrder, 58 for requestPay, 61 for requestGashOrder) plus the path, so one listener can tell
 * the replies apart. Replies and failures arrive asynchronously through StringCallback. Exceptions
 * thrown while starting a request are only logged and never reach the listener.
 */
package com.obbedex.ft_sdk_tw.model.impl;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.tools.ParamsTools;
import com.obbedex.ft_sdk_tw.model.IPaymentModel;
import com.obbedex.ft_sdk_tw.utils.DomainUtility;
import com.obbedex.ft_sdk_tw.utils.SdkDialogUtils;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

public class PaymentModelImpl implements IPaymentModel {

    private static final String TAG = PaymentModelImpl.class.getSimpleName();

    @Override
    public void createOrder(Context context, final BaseResultCallbackListener listener, boolean isTryChange) {

        // isTryChange goes to ParamsTools unchanged; this overload of getPaymentParams takes no
        // order id.
        Map<String, String> params = ParamsTools.getInstance().getPaymentParams(context, isTryChange);
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, DomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pay/sdk/mobileorder.do", params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // A failure with no HTTP response is reported with the fixed code "001", so
                    // listeners always receive a string code.
                    listener.onError(call, "001", e, 57, "/gf/pay/sdk/mobileorder.do");
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // When the server answers with an error, its HTTP status becomes the code,
                    // e.g. status 500 becomes "500".
                    listener.onError(call, String.valueOf(response.code()), e, 57, "/gf/pay/sdk/mobileorder.do");
                }

                @Override
                public void onResponse(String response) {
                    listener.onSuccess(response, 57, "/gf/pay/sdk/mobileorder.do");
                    LogProxy.i(TAG, response.toString());

                }
            });
        } catch (Exception e) {
            // Only createOrder's catch closes the progress dialog; the listener gets no call on
            // this path.
            SdkDialogUtils.dismissProgressDialog();
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void requestPay(Context context, final BaseResultCallbackListener listener, String orderId, boolean isTryChange) {

        // This overload adds the order id to the parameters; PaymentPresenter.requestPay supplies
        // its productId argument here.
        Map<String, String> params = ParamsTools.getInstance().getPaymentParams(context, orderId, isTryChange);

        try {
            // The reply is tagged 58. PaymentPresenter treats code 0 as confirmed and then calls
            // consumePurchase.
            HttpUtility.getInstance().execute(HttpMethod.POST, DomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pay/googleplay/callback.do", params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(call, "001", e, 58, "/gf/pay/googleplay/callback.do");
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    listener.onError(call, String.valueOf(response.code()), e, 58, "/gf/pay/googleplay/callback.do");
                }

                @Override
                public void onResponse(String response) {
                    // Unlike createOrder, nothing is logged; the raw body goes straight to the
                    // listener.
                    listener.onSuccess(response, 58, "/gf/pay/googleplay/callback.do");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void requestGashOrder(Context context, final BaseResultCallbackListener listener, boolean isTryChange) {
        // Uses the same parameters and endpoint as createOrder; only the event tag 61 differs, and
        // PaymentPresenter's switch has no case for 61.
        Map<String, String> params = ParamsTools.getInstance().getPaymentParams(context, isTryChange);
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, DomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pay/sdk/mobileorder.do", params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(call, "001", e, 61, "/gf/pay/sdk/mobileorder.do");
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    listener.onError(call, String.valueOf(response.code()), e, 61, "/gf/pay/sdk/mobileorder.do");
                }

                @Override
                public void onResponse(String response) {
                    listener.onSuccess(response, 61, "/gf/pay/sdk/mobileorder.do");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }

    }
}
