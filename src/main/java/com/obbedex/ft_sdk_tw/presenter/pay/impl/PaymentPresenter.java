/*
 * Drives an in-app purchase. createOrder and requestPay pass this object to PaymentModelImpl as
 * the listener, and replies come back through onSuccess or onError. onSuccess parses the body into
 * a BackResultBean and switches on the event tag: 57 hands productId and payInfo to
 * googlePayUtils.onSuccess, and 58 leads to consumePurchase. Failures go to
 * googlePayUtils.onError, and server or network errors are also reported through AcquisitionTools.
 */
package com.obbedex.ft_sdk_tw.presenter.pay.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.tools.AcquisitionTools;
import com.obbedex.ft_sdk_tw.model.IPaymentModel;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.ft_sdk_tw.model.impl.PaymentModelImpl;
import com.obbedex.ft_sdk_tw.presenter.pay.IPaymentPresenter;
import com.obbedex.ft_sdk_tw.ui.view.pay.IGooglePayUtils;
import com.obbedex.http.callback.BaseResultCallbackListener;
import okhttp3.Call;

import java.util.Map;

public class PaymentPresenter implements IPaymentPresenter, BaseResultCallbackListener {

    private static final String TAG = PaymentPresenter.class.getSimpleName();


    private IGooglePayUtils googlePayUtils;
    private IPaymentModel paymentModel;
    private Context context;


    public PaymentPresenter(Context context, IGooglePayUtils googlePayUtils) {
        this.context = context;
        this.googlePayUtils = googlePayUtils;
        paymentModel = new PaymentModelImpl();


    }

    @Override
    public void requestPay(Context context, String productId, boolean isTryChange) {
        paymentModel.requestPay(context, this, productId, isTryChange);
    }

    @Override
    public void createOrder(Context context, boolean isTryChange) {
        paymentModel.createOrder(context, this, isTryChange);
    }

    @Override
    public void onSuccess(Object response, int requestSessionEvent, String requestApiName) {
        try {
            // The model's StringCallback delivers the body as a String, so the cast holds for
            // replies from PaymentModelImpl; any parse failure lands in the catch below.
            BackResultBean backResultBean = JSON.parseObject((String) response, BackResultBean.class);
            switch (requestSessionEvent) {
                case 57:
                    // Event 57 is handled only when code is 0; with any other code this case does
                    // nothing.
                    if (backResultBean.getCode() == 0) {
                        // obj is itself a JSON string and is parsed again for each key; a missing
                        // payInfo or productId throws a NullPointerException, which the catch
                        // turns into googlePayUtils.onError.
                        String payinfo = JSON.parseObject(backResultBean.getObj(), Map.class).get("payInfo").toString();
                        String productId = JSON.parseObject(backResultBean.getObj(), Map.class).get("productId").toString();
                        LogProxy.i(TAG, "payInfo = " + payinfo + "; productId = " + productId);

                        // toString never returns null here, so in practice this check rejects an
                        // empty payInfo and reports the server message with category "98".
                        if (payinfo != null && !payinfo.equals("")) {
                            googlePayUtils.onSuccess(productId, payinfo);
                        } else {
                            googlePayUtils.onError(backResultBean.getMsg());
                            AcquisitionTools.getInstance().collectNetWorkError(requestApiName, "98"
                                    , String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                        }
                    }
                    break;
                case 58:
                    if (backResultBean.getCode() == 0) {
                        String orderId;
                        // orderId is only logged; a missing key logs the text "orderId is null"
                        // instead of throwing.
                        orderId = JSON.parseObject(backResultBean.getObj(), Map.class).get("orderId") != null ?
                                JSON.parseObject(backResultBean.getObj(), Map.class).get("orderId").toString() : "orderId is null";

                        LogProxy.i(TAG, "orderId = " + orderId);

                        googlePayUtils.consumePurchase();

                    } else {
                        googlePayUtils.onError(backResultBean.getMsg());
                        AcquisitionTools.getInstance().collectNetWorkError(requestApiName, "98"
                                , String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            // Exceptions here reach the view only as their message, with no AcquisitionTools
            // report.
            googlePayUtils.onError(e.getMessage());
        }

    }

    @Override
    public void onError(Call call, String errorCode, Exception exception, int requestSessionEvent, String requestApiName) {
        // Transport and HTTP failures from every model call land here and are reported with
        // category "3" and the code from PaymentModelImpl, e.g. "001" or "404".
        googlePayUtils.onError(exception.getMessage());
        AcquisitionTools.getInstance().collectNetWorkError(requestApiName, "3",
                String.valueOf(errorCode), exception.getMessage());

    }
}
