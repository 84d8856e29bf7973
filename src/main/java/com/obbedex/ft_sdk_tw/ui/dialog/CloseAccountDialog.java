/*
 * Confirmation dialog for deleting the signed-in account. The constructor puts the current
 * passport name into the prompt and wires both buttons. OK sends deleteAccount with that name and
 * the typed password through an AccountPresenterImpl. The presenter answers through the IBaseView,
 * IAuthView and INetExceptionView callbacks below, and each of them first hides the progress
 * dialog.
 */
package com.obbedex.ft_sdk_tw.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_sdk_tw.utils.SdkUtils;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;

/**
 * 删除帐号的确认框: 输入密码后向帐号服务申请删除当前帐号; 成功后关闭帐号中心并注销.
 * 申请删除的帐号再登录时可以选择恢复.
 */
public class CloseAccountDialog extends Dialog implements IBaseView, IAuthView, INetExceptionView {

    private final Activity mActivity;
    private final IAccountPresenter iAccountPresenter;
    private final ClearEditText pwdEditText;
    private Dialog progressDialog;

    public CloseAccountDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ReflectResourceId.getLayoutId(activity, "bjmgf_sdk_close_account_dialog"));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Receives this dialog as its view, so all results come back to the callbacks below.
        iAccountPresenter = new AccountPresenterImpl(activity, this);

        PassPort passPort = BJMGFSDKTools.getInstance().getCurrentPassPort();
        // The name is read once here; when no passport is held it is "", and that same value is
        // what OK sends.
        final String userName = passPort != null ? passPort.getPp() : "";
        TextView contentText = (TextView) findViewById(ReflectResourceId.getViewId(activity, "bjmgf_sdk_close_account_content"));
        contentText.setText(String.format(SdkUtils.getString(activity, "bjmgf_sdk_close_account_content_str"), userName));
        pwdEditText = (ClearEditText) findViewById(ReflectResourceId.getViewId(activity, "bjmgf_sdk_close_account_password_EditTextId"));

        Button cancelButton = (Button) findViewById(ReflectResourceId.getViewId(activity, "bjmgf_sdk_close_account_cancel_btn"));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button okButton = (Button) findViewById(ReflectResourceId.getViewId(activity, "bjmgf_sdk_close_account_ok_btn"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // The password goes out as typed, untrimmed, with no empty check; userName is the
                // value captured in the constructor, not re-read.
                iAccountPresenter.deleteAccount(mActivity, userName, pwdEditText.getEditText());
            }
        });
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createTransparentProgressDialog(mActivity, SdkUtils.getString(mActivity, "bjmgf_sdk_loading_str"));
        }
        // Unlike BaseDialogPage, show is called on every tap without an isShowing check.
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        // The dialog stays open so the password can be retyped and OK pressed again.
        dismissProgressDialog();
        ToastUtil.showMessage(mActivity, msg);
    }

    /** 已申请删除: 关闭帐号中心(不再显示悬浮窗)并注销. */
    @Override
    public void showSuccess() {
        dismissProgressDialog();
        // This dialog is dismissed before the activity is finished, and the dock flag is set
        // before finish is called.
        dismiss();
        ToastUtil.showMessage(mActivity, SdkUtils.getString(mActivity, "bjmgf_sdk_close_account_success_str"), true);
        // Only a BJMGFActivity carries the dock flag; any other Activity is finished and logged
        // out without it.
        if (mActivity instanceof BJMGFActivity) {
            ((BJMGFActivity) mActivity).setNeedOpenDock(false);
        }
        mActivity.finish();
        // logout runs after finish, using the same activity as its context.
        BJMGFSdk.getDefault().logout(mActivity);
    }

    @Override
    public void tokenExpired(String msg) {
        dismissProgressDialog();
        // An expired token also closes this dialog, unlike showError and showNetExceptionView,
        // which leave it open for another try.
        dismiss();
        ToastUtil.showMessage(mActivity, msg, true);
    }

    @Override
    public void showNetExceptionView() {
        dismissProgressDialog();
        ToastUtil.showMessage(mActivity, SdkUtils.getString(mActivity, "bjmgf_sdk_net_error_str"));
    }
}
