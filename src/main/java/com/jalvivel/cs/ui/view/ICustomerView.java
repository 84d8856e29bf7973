package com.jalvivel.cs.ui.view;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 客服页面: 请求结果交给界面.
 */
public interface ICustomerView extends IBaseView {
}
