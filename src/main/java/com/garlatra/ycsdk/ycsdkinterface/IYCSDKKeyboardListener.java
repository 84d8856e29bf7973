/*
 * Reports soft keyboard height changes together with the screen orientation.
 */
package com.garlatra.ycsdk.ycsdkinterface;

/**
 * 键盘高度变化监听
 */
public interface IYCSDKKeyboardListener {
    void onKeyboardHeightChanged(int height, int orientation);

}
