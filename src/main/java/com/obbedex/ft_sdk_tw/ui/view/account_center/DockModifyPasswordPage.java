/*
 * Account center page that changes the password. The OK handler checks the three fields, then
 * sends the old and new passwords through an AccountPresenterImpl, which answers through showError
 * or showSuccess. On success, the current passport name is saved under MODIFY_PASSWORD_USER_NAME
 * and the dock is turned off. The page then quits and the SDK logs out, so the user signs in again
 * with the new password.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;

/**
 * 修改密码页面: 原密码与新密码. 修改成功后注销, 下次登录时帐号登录页带出这个帐号名
 * (MODIFY_PASSWORD_USER_NAME).
 */
public class DockModifyPasswordPage extends BaseActivityPage implements IBaseView {

    private final String TAG = DockModifyPasswordPage.class.getSimpleName();
    private RelativeLayout mBackLayout;
    private ClearEditText oldPwdEditText;
    private ClearEditText newPwdEditText;
    private ClearEditText confirmPwdEditText;
    private Button okButton;
    private IAccountPresenter iAccountPresenter;

    public DockModifyPasswordPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_modify_password_page"), context, manager, activity);
    }

    @Override
    public void onCreateView(View contentView) {
        mBackLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_backLlId"));
        oldPwdEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_modify_pwd_old_EditTextId"));
        newPwdEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_modify_pwd_new_EditTextId"));
        confirmPwdEditText = (ClearEditText) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_modify_pwd_confirm_EditTextId"));
        okButton = (Button) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_modify_pwd_btn"));
        iAccountPresenter = new AccountPresenterImpl(context, this);

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order old, new, confirm; the first failure shows its toast
                // and stops. Nothing is trimmed, so a password of only spaces passes.
                if (StringUtility.isEmpty(oldPwdEditText.getEditText())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_modify_pwd_old_hint_str"));
                    return;
                }
                String pwd = newPwdEditText.getEditText();
                if (StringUtility.isEmpty(pwd)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_new_password_hint_str"));
                    return;
                }
                // Exact match only: new "abc12" with confirm "abc1" fails here, and no request is
                // sent.
                if (!pwd.equals(confirmPwdEditText.getEditText())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_password_not_same_str"));
                    return;
                }
                showProgressDialog();
                iAccountPresenter.changeAccountPwd(context, oldPwdEditText.getEditText(), pwd);
            }
        });
        super.onCreateView(contentView);
    }

    @Override
    public void setView() {
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_modify_pwd_success_str"), true);
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // Read before logout is called, so the name stored is that of the account just changed; ""
        // is written when no passport is held.
        SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", passPort != null ? passPort.getPp() : "");
        // 与切换帐号一样: 关闭帐号中心, 不再显示悬浮窗, 注销
        activity.setNeedOpenDock(false);
        // The dock flag is already false when the page quits.
        quit();
        // Logs out with the page context rather than the activity.
        BJMGFSdk.getDefault().logout(context);
    }
}
