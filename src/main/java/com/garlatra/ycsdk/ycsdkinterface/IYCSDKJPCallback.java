package com.garlatra.ycsdk.ycsdkinterface;

/**
 * Each lead-code operation has its own success and fail method. Only find success returns the code
 * itself.
 */
public interface IYCSDKJPCallback {
    /**
     * 查询兑换码
     * @param msg
     */
    void findLeadCodeSuccess(String leadcode, String msg);
    void findLeadCodeFail(String msg);

    /**
     * 绑定兑换码
     * @param msg
     */
    void bindLeadCodeSuccess(String msg);
    void bindLeadCodeFail(String msg);
    /**
     * Separate from the per-operation fail callbacks above.
     */
    void errorInfoToGame(String errorInfo);

    /**
     * 获取邮件模版
     * @param msg
     */
    void getMailTempFail(String msg);

    /**
     * 发送邮件结果
     * @param msg
     */
    void sendMailResult(String msg);
}
