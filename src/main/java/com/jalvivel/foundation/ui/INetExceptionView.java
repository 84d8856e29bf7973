/*
 * A single hook, with no arguments, for requests that got no server reply.
 */
package com.jalvivel.foundation.ui;

/**
 * 请求没有得到服务器应答时通知界面.
 */
public interface INetExceptionView {

    void showNetExceptionView();
}
