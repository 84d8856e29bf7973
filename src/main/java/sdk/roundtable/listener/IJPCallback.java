package sdk.roundtable.listener;

/**
 * Results of the Japanese channel's lead-code account transfer and mail.
 */
public interface IJPCallback {
    void findLeadCodeSuccess(String code, String push_uid);

    void findLeadCodeFail(String status);

    void bindLeadCodeSuccess(String errInfo);

    void bindLeadCodeFail(String status);

    void errorInfoToGame(String errInfo);

    void getMailTempFail(String errInfo);

    void sendMailResult(String status);
}
