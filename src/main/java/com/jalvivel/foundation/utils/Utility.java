/*
 * Debounces clicks with one timestamp shared by every caller in the process.
 */
package com.jalvivel.foundation.utils;

import android.os.SystemClock;

public class Utility {

    private static final long DOUBLE_CLICK_INTERVAL = 800;
    private static long lastClickTime;

    /** 距上一次点击不足 800 毫秒时为 true. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // uptimeMillis does not go back; each call stores its own time, so of three taps 300 ms
        // apart, the second and third count as fast.
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
