/*
 * Base for pages stacked by PageManager: the manager inflates the layout by its id, hands the view
 * to attachView, then calls onCreateView and onResume, and on removal calls onPause and onDetach.
 * Lookups by resource name are resolved against the context's package at run time.
 */
package com.jalvivel.foundation.ui.page;

import android.content.Context;
import android.view.View;

/**
 * 由 PageManager 管理的一页: 一个布局, 创建后 onCreateView, 显示时 onResume, 被盖住时 onPause,
 * 移除时 onDetach.
 */
public abstract class BasePage {

    protected Context context;
    protected PageManager manager;
    private final int layoutId;
    private View rootView;

    protected BasePage(int layoutId, Context context, PageManager manager) {
        this.layoutId = layoutId;
        this.context = context;
        this.manager = manager;
    }

    int getLayoutId() {
        return layoutId;
    }

    void attachView(View view) {
        this.rootView = view;
    }

    View getRootView() {
        return rootView;
    }

    /** 布局已加载; 子类找完控件后调用 super, 由这里调用 setView(). */
    public void onCreateView(View view) {
        // A subclass that overrides onCreateView must call super, or setView never runs.
        setView();
    }

    /** 设置界面内容. */
    public abstract void setView();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
    }

    /** 返回键: 默认回到上一页. */
    public void goBack() {
        manager.previousPage();
    }

    /** 这一页是否响应返回键. */
    public boolean canBack() {
        return true;
    }

    /** 关闭整个页面容器(对话框或 Activity). */
    public abstract void quit();

    /** 按资源名在本页布局里找控件. */
    public View getView(String idName) {
        if (rootView == null) {
            return null;
        }
        // getIdentifier returns 0 for an unknown name, so a wrong name gives null instead of an
        // exception; before attachView there is no root view, so the result is null too.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : rootView.findViewById(id);
    }

    /** 按资源名取字符串. */
    public String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
