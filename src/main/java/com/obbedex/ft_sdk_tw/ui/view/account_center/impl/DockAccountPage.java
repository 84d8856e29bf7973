/*
 * Shows the account center of the dock: the UID and passport of the current passport, the email
 * binding state, and entries to bind or change the email, set or change the password, view About,
 * open More and switch account. On creation it shows a progress dialog and asks an
 * AccountPresenterImpl for the account info. The presenter answers through the IGetAccountInfo
 * callbacks, each of which dismisses the dialog, and showAccountInfo reshapes the email and
 * password rows. setView, run from onResume, toggles the About and More rows and refreshes the UID
 * and passport. Child pages are pushed onto the PageManager, and the visibility and text set by
 * the callback decide which child page a click opens.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center.impl;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.R;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.DockTypeTools;
import com.obbedex.ft_sdk_tw.model.entity.UserData;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.view.account_center.DockModifyPasswordPage;
import com.obbedex.ft_sdk_tw.ui.view.account_center.IGetAccountInfo;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;

/**
 * 帳號中心頁面
 */
public class DockAccountPage extends BaseActivityPage implements IGetAccountInfo{

    private final String TAG = DockAccountPage.class.getSimpleName();
    private RelativeLayout mBackLayout;
    private RelativeLayout mModifyPwdLayout;
    private RelativeLayout mBindEmailLayout;
    private RelativeLayout mSwitchAccountLayout;
    private RelativeLayout mAboutLayout;
    private RelativeLayout mMoreLayout;
    private TextView uidText;
    private TextView passportText;
    private TextView titleText;
    private TextView unBindEmailText;
    private TextView bindEmailText;
    private TextView displaySettingPwdText;
    private IAccountPresenter iAccountPresenter;
    private View line_about;
    /**
     * Tag passed to the bind and modify email pages.
     */
    private final int mTag = 1;
    /**
     * Tag 2 makes DockAboutPage and DockMorePage go back to this page with previousPage() instead
     * of quitting.
     */
    private final int mTempBack = 2;
    private UserData sourceUserData = new UserData();
    private BJMGFSdk bjmgfSdk;
    private BJMGFSdk bjmgfData;
    private UserData userData;
    private int themeResId;

    public DockAccountPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_page"), context, manager, activity);
        this.bjmgfSdk = BJMGFSdk.getDefault();
        this.bjmgfData = BJMGFSdk.getDefault();
        // A fresh UserData is stored in the SDK singleton and then read back. userData is the
        // object just stored, and sourceUserData is filled from it with clone().
        bjmgfData.setUserPersonalData(new UserData());
        userData = bjmgfData.getUserPersonalData();
        sourceUserData.clone(userData);
        themeResId = activity.getThemeId();
        LogProxy.i(TAG, "themeResId=" + themeResId);
        handler = new Handler(activity.getMainLooper());
    }


    @Override
    public void onCreateView(View contentView) {
        mBackLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_backLlId"));
        titleText = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_titleTextViewId"));
        uidText = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_UIDTextViewId"));
        passportText = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_passportTextViewId"));
        mBindEmailLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_emailId"));
        unBindEmailText = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_unbindEmailTextViewId"));
        bindEmailText = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_email_contentId"));
        mModifyPwdLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_modifyPwdLlId"));
        mAboutLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_aboutId"));
        mSwitchAccountLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_changeAccountLlId"));
        line_about = contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_gap_line_about"));
        // These two views are looked up through generated R.id constants, while the others go
        // through ReflectResourceId name lookup.
        displaySettingPwdText = (TextView) contentView.findViewById(R.id.bjmgf_sdk_float_account_manager_modifyPwdStrId);
        mMoreLayout = (RelativeLayout) contentView.findViewById(R.id.bjmgf_sdk_float_account_manager_moreId);
        iAccountPresenter = new AccountPresenterImpl(context, this);
        // The dialog is dismissed by whichever of showError, showSuccess or showAccountInfo the
        // presenter calls back.
        showProgressDialog();
        iAccountPresenter.getAccountInfo(context);


        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        // Which email page opens depends on the text the last showAccountInfo call left visible.
        // The unbound text opens the bind page, and the bound address opens the modify page with
        // that address. If neither is visible, the click does nothing.
        mBindEmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定 或者  修改Email 按钮监听
                if (unBindEmailText.getVisibility() == View.VISIBLE) {

                    DockBindEmailPage bindEmailPage = new DockBindEmailPage(context, manager, activity, mTag);
                    manager.addPage(bindEmailPage);
                } else if (bindEmailText.getVisibility() == View.VISIBLE) {

                    DockModifyEmailPage modifyEmailPage = new DockModifyEmailPage(context, manager, activity, bindEmailText.getText().toString(), mTag);
                    manager.addPage(modifyEmailPage);
                }
            }
        });
        mModifyPwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showAccountInfo switches this label to the setting-password string for a
                // third-party user with a bound email and no password. While the label shows that
                // string, the set-password page opens; otherwise the modify-password page opens.
                if (displaySettingPwdText.getText().equals(context.getString(R.string.bjmgf_sdk_find_password_settingpwdStr))) {
                    DockSettingPwdPage settingPwdPage = new DockSettingPwdPage(context, manager, activity);
                    manager.addPage(settingPwdPage);
                }else {
                    DockModifyPasswordPage modifyPasswordPage = new DockModifyPasswordPage(context, manager, activity);
                    manager.addPage(modifyPasswordPage);
                }
            }
        });
        mAboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关于按钮监听
                DockAboutPage aboutPage = new DockAboutPage(context, manager, activity, mTempBack);
                manager.addPage(aboutPage);
            }
        });
        mSwitchAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dock-reopen flag is cleared and the page is closed before the SDK logs out.
                // A success toast is then shown on the activity.
                activity.setNeedOpenDock(false);
                quit();
                bjmgfSdk.logout(context);
                Toast.makeText(activity,
                        activity.getResources().getString(ReflectResourceId.getStringId(activity, "bjmgf_sdk_switch_account_success")),
                        Toast.LENGTH_SHORT).show();
            }
        });

        mMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is passed as the context, and mTempBack makes the More page return
                // here on back.
                DockMorePage morePage = new DockMorePage(activity, manager, activity, mTempBack);
                manager.addPage(morePage);
            }
        });
        super.onCreateView(contentView);
    }

    @Override
    public void setView() {
        // The About row and its divider show only for the dock type checked by
        // isLaoShuHuiDockType; otherwise both are gone.
        if (!DockTypeTools.getInstance().isLaoShuHuiDockType()){
            line_about.setVisibility(View.GONE);
            mAboutLayout.setVisibility(View.GONE);
        }else {
            line_about.setVisibility(View.VISIBLE);
            mAboutLayout.setVisibility(View.VISIBLE);
        }
        // This can only show the More row; it is never hidden here, so it keeps its layout
        // visibility when the flag is false.
        if (BJMGFSdk.getDefault().isShowDeleteAccount) mMoreLayout.setVisibility(View.VISIBLE);
        /*设置当前通行证的UID和PP显示*/
        PassPort pp =  BaseSdkTools.getInstance().getCurrentPassPort();
        // With no current passport, both the UID and passport fields are set to empty text.
        uidText.setText(pp!=null?pp.getUid():"");
        passportText.setText(pp!=null?pp.getPp():"");

    }

    @Override
    public void onResume() {
        // setView runs before the base onResume, so the rows, UID and passport are refreshed each
        // time the page resumes.
        setView();
        super.onResume();
    }

    //切换未绑定/已绑定邮箱的显示
    private void setUnbindView(boolean visibility) {
        // Passing true shows the unbound text and hides the address, and false does the reverse,
        // so exactly one of them is visible afterwards.
        unBindEmailText.setVisibility(visibility ? View.VISIBLE : View.GONE);
        bindEmailText.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    /**
     * An empty email leaves the email row as the layout and earlier calls set it, while a
     * non-empty one shows the address. For a third-party platform user, no email hides the
     * password row and the line_about divider. A bound email without a password relabels the
     * password row as setting a password. Users that are not third-party keep the password row
     * unchanged.
     */
    @Override
    public void showAccountInfo(String email, boolean hasSetPwd) {
        dismissProgressDialog();
        //设置邮箱状态
        if (!email.equals("")){
            setUnbindView(false);
            bindEmailText.setText(email);
        }

        //三方平台用户
        if (BaseSdkTools.getInstance().isCurrUserOtherPlatform()){

            //没绑定邮箱
            if (email.equals("")){
                 mModifyPwdLayout.setVisibility(View.GONE);
                 line_about.setVisibility(View.GONE);
            }
            //绑定邮箱没有设置密码
            else if (!hasSetPwd){
                displaySettingPwdText.setText(R.string.bjmgf_sdk_find_password_settingpwdStr);
            }
        }
    }
}
