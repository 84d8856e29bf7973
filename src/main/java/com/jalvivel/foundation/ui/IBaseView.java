/*
 * Base view contract: a failure path with a message and a success path without data.
 */
package com.jalvivel.foundation.ui;

/**
 * Presenter 把请求结果交给界面.
 */
public interface IBaseView {

    void showError(String msg);

    void showSuccess();
}
