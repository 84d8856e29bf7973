/*
 * Shows the More page of the account dock, whose delete-account row opens a CloseAccountDialog on
 * the hosting activity. setView retitles that row from the current passport type. The back button
 * and goBack() both step back through the PageManager when mTag is 2 and call quit() otherwise.
 * The page registers itself as the view of an AccountPresenterImpl, whose error and success
 * callbacks do nothing here.
 */
package com.obbedex.ft_sdk_tw.ui.view.account_center.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.obbedex.ft_sdk_tw.R;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.ft_sdk_tw.ui.dialog.CloseAccountDialog;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;

/**
 * 更多页面
 */
public class DockMorePage extends BaseActivityPage implements IBaseView {
    private final String TAG = DockMorePage.class.getSimpleName();
    //返回按钮
    private RelativeLayout mBackLayout = null;

    //接收外界的 tag 标识
    private int mTag;
    /**
     * Kept as the activity for the dialog and the passport type lookup, separate from the context
     * given to the base page.
     */
    private Activity mActivtiy;
    //删除账号
    private RelativeLayout llyDelete;
    private TextView txtDeleteTipsTitle;
    //界面代理层
    private IAccountPresenter iAccountPresenter;

    /**
     * mTag stays 0 here, so back quits instead of returning to the previous page.
     */
    public DockMorePage(Context context, PageManager manager, BJMGFActivity activity) {
        super(R.layout.bjmgf_sdk_dock_more_page, context, manager, activity);
        this.mActivtiy = activity;
        iAccountPresenter = new AccountPresenterImpl(context, this);
    }

    /**
     * DockAccountPage passes 2, so back returns to it.
     */
    public DockMorePage(Context context, PageManager manager, BJMGFActivity activity, int tag) {
        super(R.layout.bjmgf_sdk_dock_more_page, context, manager, activity);
        this.mTag = tag;
        this.mActivtiy = activity;
        iAccountPresenter = new AccountPresenterImpl(context, this);
    }

    @Override
    public void onCreateView(View contentView) {
        mBackLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_backLlId"));
        llyDelete = (RelativeLayout) contentView.findViewById(R.id.bjmgf_sdk_rlydeleteaccount);
        txtDeleteTipsTitle =(TextView) contentView.findViewById(R.id.bjmgf_sdk_float_account_manager_deleteaccount);

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as goBack(), so the on-screen button and the system back act alike.
                if (mTag == 2) {
                    manager.previousPage();
                } else {
                    quit();
                }
            }
        });

        llyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built and shown on each click.
                new CloseAccountDialog(mActivtiy).show();
            }
        });

        super.onCreateView(contentView);
    }

    @Override
    public void setView() {
        setDeleteTipsTitle();
    }

    private void setDeleteTipsTitle(){
        String currentPassportType = BJMGFSDKTools.getInstance().getCurrentPassportType(mActivtiy);
        // The layout's title is kept for passport type "Self". Any other type is put into the
        // title, so type "X" gives "刪除X帳號".
        if(!"Self".equals(currentPassportType)){
            txtDeleteTipsTitle.setText(String.format("刪除%s帳號",currentPassportType));
        }
    }
    @Override
    public void goBack() {
        if (mTag == 2) {
            manager.previousPage();
        } else {
            quit();
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showSuccess() {

    }


}
