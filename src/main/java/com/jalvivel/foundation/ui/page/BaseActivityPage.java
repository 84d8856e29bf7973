/*
 * Adds what activity-hosted pages share: a main-thread Handler, one lazily built progress dialog,
 * and closing by finishing the host activity. The dialog is dismissed on quit, on detach and when
 * a request gets no reply, so none of these paths leaves it showing.
 */
package com.jalvivel.foundation.ui.page;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.ToastUtil;

/**
 * 放在 BJMGFActivity 里的页面(账号中心等).
 */
public abstract class BaseActivityPage extends BasePage implements INetExceptionView {

    protected BJMGFActivity activity;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;

    public BaseActivityPage(int layoutId, Context context, PageManager manager, BJMGFActivity activity) {
        super(layoutId, context, manager);
        this.activity = activity;
    }

    /** 关闭账号中心. */
    @Override
    public void quit() {
        dismissProgressDialog();
        activity.finish();
    }

    @Override
    public void onDetach() {
        dismissProgressDialog();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // Built once and reused, so later calls only show it again.
            progressDialog = DialogUtil.createTransparentProgressDialog(activity, getString("bjmgf_sdk_loading_str"));
        }
        // The show is skipped while the activity finishes, because a dialog needs a live activity
        // window.
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showNetExceptionView() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_net_error_str"));
    }
}
