/*
 * Hosts a stack of pages in a FrameLayout inside a titleless dialog with a transparent background,
 * and a PageManager owns those pages. Back presses go to the top page first, and each stop of the
 * dialog clears the stack.
 */
package com.obbedex.ft_sdk_tw.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.ui.page.PageManager;

/**
 * 承载 BaseDialogPage 的对话框(登录, 邀请等). 返回键交给最上面一页; 那一页不响应返回键时,
 * 对话框可取消才关闭.
 */
public class BJMGFDialog extends Dialog {

    private final PageManager pageManager;

    public BJMGFDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(context);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        pageManager = new PageManager(container);
        // Because the dialog is not cancelable, the super.onBackPressed fallback cancels nothing,
        // so pressing back on a page that cannot go back does nothing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    @Override
    public void onBackPressed() {
        BasePage top = pageManager.getTopPage();
        if (top != null && top.canBack()) {
            top.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so the pages do not outlive the visible dialog.
        pageManager.clear();
    }
}
