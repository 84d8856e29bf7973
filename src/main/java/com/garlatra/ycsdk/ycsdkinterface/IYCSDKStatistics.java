/*
 * Statistics reporting for login, registration, transactions and downloads. Each method takes one
 * model object from the statistics model package and returns nothing.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import com.garlatra.ycsdk.model.statistics.DownloadModel;
import com.garlatra.ycsdk.model.statistics.LoginModel;
import com.garlatra.ycsdk.model.statistics.RegisterModel;
import com.garlatra.ycsdk.model.statistics.TransactionModel;

public interface IYCSDKStatistics {
    /**登录接口*/
    void statisticsLogin(LoginModel model);
    /** 注册接口*/
    void statisticsRegister(RegisterModel model);
    /*交易接口*/
    void statisticsTransaction(TransactionModel model);
    /**下载接口*/
    void statisticsDownload(DownloadModel model);
}
