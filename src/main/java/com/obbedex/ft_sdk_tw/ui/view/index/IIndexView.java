package com.obbedex.ft_sdk_tw.ui.view.index;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 登录首页: 设置 Facebook 与 Google 登录.
 */
public interface IIndexView extends IBaseView {

    void initFBWithLogin();

    void initGoogleWithLogin();
}
