package com.obbedex.ft_sdk_tw.ui.view.account_center.impl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;

import java.util.Calendar;

/**
 * 关于页面
 */
public class DockAboutPage extends BaseActivityPage {
    private final String TAG = DockAboutPage.class.getSimpleName();
    //返回按钮
    private RelativeLayout mBackLayout = null;
    //版本号显示
    private TextView versionTextView;
    //接收外界的 tag 标识
    private int mTag;

    /**
     * Leaves mTag at its default 0, so back handling takes the quit() branch.
     */
    public DockAboutPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_about_page"), context, manager, activity);
    }

    public DockAboutPage(Context context, PageManager manager, BJMGFActivity activity, int tag) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_about_page"), context, manager, activity);
        this.mTag = tag;
    }

    @Override
    public void onCreateView(View contentView) {
        mBackLayout = (RelativeLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_about_closeLlId"));
        versionTextView = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_version_TvId"));

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as goBack(), so the on-screen button and the system back act alike.
                if (mTag == 2) {
                    manager.previousPage();
                } else {
                    quit();
                }
            }
        });

        // The version text is prefixed with "V ", so version 3.1.0 shows as "V 3.1.0".
        versionTextView.setText("V " + AppInfoData.getVersion());

        //版权信息显示
        TextView copyRightShow = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_aboutCopyRightShowId"));
        // The resource string acts as a format pattern, and the next step fills its placeholder
        // with the current calendar year from Calendar.
        String temp = (context.getResources().getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_aboutCopyRightStr")));
        temp = String.format(temp, Calendar.getInstance().get(Calendar.YEAR));
        copyRightShow.setText(temp);
        // The base onCreateView runs only after the views are found and the listener is bound.
        super.onCreateView(contentView);
    }

    @Override
    public void goBack() {
        if (mTag == 2) {
            manager.previousPage();
        } else {
            quit();
        }
    }

    /**
     * Nothing to refresh here; all content is set once in onCreateView.
     */
    @Override
    public void setView() {

    }
}
