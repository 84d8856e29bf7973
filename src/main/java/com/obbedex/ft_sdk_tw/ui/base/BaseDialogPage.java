/*
 * Base page for pages shown inside a BJMGFDialog. It wires the layout's back control to goBack,
 * makes quit dismiss the host dialog, and keeps one lazily built progress dialog. The token and
 * network callbacks dismiss that progress dialog before showing a toast.
 */
package com.obbedex.ft_sdk_tw.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;

/**
 * 放在 BJMGFDialog 里的页面. 布局里名为 bjmgf_sdk_back 的控件是返回按钮.
 */
public abstract class BaseDialogPage extends BasePage implements IAuthView, INetExceptionView {

    protected BJMGFDialog dialog;
    protected LinearLayout backView;
    private Dialog progressDialog;

    public BaseDialogPage(int layoutId, Context context, PageManager manager, BJMGFDialog dialog) {
        super(layoutId, context, manager);
        this.dialog = dialog;
    }

    @Override
    public void onCreateView(View view) {
        // The back control is optional: when this lookup gives null, showBack and hideBack do
        // nothing and no listener is set.
        backView = (LinearLayout) getView("bjmgf_sdk_back");
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        // The back listener is attached before the base class handles the view.
        super.onCreateView(view);
    }

    @Override
    public void onDetach() {
        // Keeps a spinner from staying on screen after the page is detached mid-request.
        dismissProgressDialog();
    }

    /** 关闭对话框. */
    @Override
    public void quit() {
        dialog.dismiss();
    }

    public void showBack() {
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBack() {
        if (backView != null) {
            // INVISIBLE, not GONE, so the control keeps its space and the header does not shift.
            backView.setVisibility(View.INVISIBLE);
        }
    }

    public void showProgressDialog() {
        // Created once per page and then reused; the isShowing check stops a second show while a
        // request is already pending.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createTransparentProgressDialog(context, getString("bjmgf_sdk_loading_str"));
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToastCenter(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** 登录完成: 关闭登录对话框, 显示欢迎信息, 通知游戏. */
    public void openWelcomePage() {
        BJMGFSdk.getDefault().loginFinish(dialog);
    }

    @Override
    public void tokenExpired(String msg) {
        dismissProgressDialog();
        // An expired token only ends the spinner and shows the server's message; the page stays
        // where it is.
        ToastUtil.showMessage(context, msg, true);
    }

    @Override
    public void showNetExceptionView() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_net_error_str"));
    }
}
