/*
 * Receives splash screen notifications: start, completion and dismissal.
 */
package com.garlatra.ycsdk.ycsdkinterface;

/**
 * @Description: 闪屏回调
 */
public interface ISplashCallback {

    void dismiss();

    void splashStart();

    void splashComplete();
}
