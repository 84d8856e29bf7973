/*
 * Callback contract reporting a Google purchase's success, cancellation or error.
 */
package com.obbedex.ft_sdk_tw.utils.google;

public interface GooglePayCallBack {

    void onPaySuccess(boolean isSuccess, Purchase purchase, String msg);

    void onCancel();

    void onError(String msg);
}
