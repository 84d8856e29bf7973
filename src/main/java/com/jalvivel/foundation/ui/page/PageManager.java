/*
 * Keeps pages in a list whose last entry is the visible top. Adding a page hides the previous top
 * with GONE instead of removing it, so going back only has to drop the top and show the page
 * below. Every removal runs onPause and onDetach and takes the page's view out of the container.
 */
package com.jalvivel.foundation.ui.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈: 在一个容器里叠放页面, 只显示最上面一页.
 */
public class PageManager {

    private final ViewGroup container;
    private final List<BasePage> pages = new ArrayList<>();

    public PageManager(ViewGroup container) {
        this.container = container;
    }

    public BasePage getTopPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** 在栈顶加一页. */
    public void addPage(BasePage page) {
        BasePage top = getTopPage();
        if (top != null) {
            top.onPause();
            // A hidden view keeps its state, so the page below reappears as it was left.
            top.getRootView().setVisibility(View.GONE);
        }
        View view = LayoutInflater.from(page.context).inflate(page.getLayoutId(), container, false);
        page.attachView(view);
        container.addView(view);
        pages.add(page);
        // Order matters: the view is already in the container and the page in the list before
        // onCreateView, so a page that looks up its views or the top page sees itself.
        page.onCreateView(view);
        page.onResume();
    }

    /** 回到上一页; 已是最后一页时关闭容器. */
    public void previousPage() {
        // With one page left, back closes the whole container through quit rather than leaving it
        // empty; with none, nothing happens.
        if (pages.size() <= 1) {
            BasePage top = getTopPage();
            if (top != null) {
                top.quit();
            }
            return;
        }
        removeTop();
        resumeTop();
    }

    /** 用新页换掉栈顶一页. */
    public void clearTopPage(BasePage page) {
        if (!pages.isEmpty()) {
            removeTop();
        }
        addPage(page);
    }

    /** 回到最底下的一页. */
    public void backToTopPage() {
        if (pages.size() <= 1) {
            return;
        }
        while (pages.size() > 1) {
            removeTop();
        }
        resumeTop();
    }

    /** 容器关闭时移除所有页面. */
    public void clear() {
        while (!pages.isEmpty()) {
            removeTop();
        }
    }

    private void removeTop() {
        BasePage top = pages.remove(pages.size() - 1);
        top.onPause();
        top.onDetach();
        container.removeView(top.getRootView());
    }

    private void resumeTop() {
        BasePage top = getTopPage();
        if (top != null) {
            top.getRootView().setVisibility(View.VISIBLE);
            top.onResume();
        }
    }
}
