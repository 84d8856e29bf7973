/*
 * Implemented by views that must react, with a message, to an expired login token.
 */
package com.jalvivel.foundation.ui;

/**
 * 登录凭证(token)过期时通知界面.
 */
public interface IAuthView {

    void tokenExpired(String msg);
}
