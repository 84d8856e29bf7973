/*
 * Hosts a PageManager stack in a plain FrameLayout and builds the first page by reflection from
 * the class name in the Intent. Activity lifecycle calls reach the top page: pause always, resume
 * only after a pause, and back only when the page allows it. On destroy every page is removed, and
 * an OPEN_DOCK event is posted on the default EventBus unless setNeedOpenDock(false) was called.
 */
package com.jalvivel.foundation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 承载 BaseActivityPage 的 Activity. 第一页由 Intent 带来的类名决定, 该类要有
 * (Context, PageManager, BJMGFActivity) 的构造函数. 关闭时若仍需要悬浮窗, 发出 OPEN_DOCK 事件.
 */
public class BJMGFActivity extends Activity {

    public static final String EXTRA_PAGE = "bjmgf_page";

    private PageManager pageManager;
    private boolean needOpenDock = true;
    /** 页面在 addPage 时已 onResume; 只有从暂停回来才再通知页面. */
    private boolean paused = false;

    /** 打开账号中心等页面. */
    public static void open(Context context, Class<? extends BasePage> page) {
        Intent intent = new Intent(context, BJMGFActivity.class);
        intent.putExtra(EXTRA_PAGE, page.getName());
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which follows on the next lines.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        pageManager = new PageManager(container);
        try {
            // getConstructor finds only public constructors, so the page class needs a public one
            // with exactly these three parameter types. A missing extra, an unknown class or a
            // non-BasePage class all land in the catch below, which shows a toast and finishes.
            Class<?> pageClass = Class.forName(getIntent().getStringExtra(EXTRA_PAGE));
            BasePage page = (BasePage) pageClass
                    .getConstructor(Context.class, PageManager.class, BJMGFActivity.class)
                    .newInstance(this, pageManager, this);
            pageManager.addPage(page);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(this, String.valueOf(e.getMessage()));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BasePage top = pageManager.getTopPage();
        // paused is never reset, so from the first pause on, every later onResume reaches the top
        // page.
        if (paused && top != null) {
            top.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        BasePage top = pageManager.getTopPage();
        if (top != null) {
            top.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so when the top page refuses back the press is swallowed and the
        // activity stays open.
        BasePage top = pageManager.getTopPage();
        if (top != null && top.canBack()) {
            top.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the stack gives every page onPause and onDetach, which lets BaseActivityPage
        // dismiss its progress dialog.
        pageManager.clear();
        super.onDestroy();
        if (needOpenDock) {
            EventBus.getDefault().post(new BJMGFSdkEvent(BJMGFSdkEvent.OPEN_DOCK));
        }
    }

    /** 关闭后是否重新显示悬浮窗. */
    public void setNeedOpenDock(boolean needOpenDock) {
        this.needOpenDock = needOpenDock;
    }

    /** 本 Activity 使用的主题资源. */
    public int getThemeId() {
        // Reads the theme the manifest gives this activity; when the component cannot be found it
        // returns 0, which is no valid resource id.
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
            return info.getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
