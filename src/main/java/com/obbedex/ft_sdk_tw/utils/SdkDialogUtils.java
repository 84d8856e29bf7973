/*
 * Holds at most one progress dialog in a static field: showing a dialog first dismisses the
 * previous one, and dismissing clears the field.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.app.Activity;
import android.app.Dialog;

import com.jalvivel.foundation.utils.DialogUtil;

/**
 * SDK 全局的等待框(支付下单等没有页面的流程用).
 */
public class SdkDialogUtils {

    private static Dialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        dismissProgressDialog();
        // A null or finishing activity gets no dialog, though any earlier dialog has already been
        // closed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = DialogUtil.createTransparentProgressDialog(activity,
                SdkUtils.getString(activity, "bjmgf_sdk_loading_str"));
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next show starts fresh.
            progressDialog = null;
        }
    }
}
