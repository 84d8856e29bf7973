/*
 * A plain Button subclass with constructors for code and XML inflation; it adds no behavior of its
 * own.
 */
package com.obbedex.ft_sdk_tw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 登录首页的 Facebook 登录按钮; 点击后的登录由 FacebookLoginUtil 处理.
 */
public class FacebookLoginButton extends Button {

    public FacebookLoginButton(Context context) {
        super(context);
    }

    public FacebookLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
