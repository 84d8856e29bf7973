/*
 * Defines the contract a presenter uses to hand the list page its saved accounts and the account
 * to preselect.
 */
package com.obbedex.ft_sdk_tw.ui.view.login;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.ui.IBaseView;

import java.util.List;

/**
 * 本地账号列表页: 列表与默认选中的账号(最近登录的).
 */
public interface IAccountLoginListView extends IBaseView {

    void loadingAccountList(List<PassPort> accounts, PassPort current);
}
