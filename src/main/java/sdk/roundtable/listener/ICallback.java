/*
 * Single host-side receiver for plugin results: init, register, login, logout, pay, real-name and
 * certification, bind, share and visitor upgrade outcomes, plus a free-form extra report. The
 * login finish step hands over an authorization code and a StatusCallback. Several events come as
 * overloads of growing detail, such as paySuccess with content type, id and time, so an
 * implementer must handle every form.
 */
package sdk.roundtable.listener;

import sdk.roundtable.entity.LoginInfo;
import sdk.roundtable.util.Params;

/**
 * The one listener of the host (RTGlobal.setListener): every plugin result that the game waits
 * for ends here.
 */
public interface ICallback {
    void initSuccess();

    void initError(String msgCode);

    void registerSuccess(String msgCode);

    void loginSuccess(String msgCode);

    void loginSuccess(LoginInfo loginInfo);

    void loginFinish(String authorizeCode, StatusCallback statusCallback);

    void loginError(String msgCode);

    void loginCancel();

    /**
     * Free-form report; params "type" names it (omitRecharge, omitOrder, gcm, fcm, bind, ...).
     */
    void extra(Params params);

    void logout();

    void paySuccess();

    void paySuccess(String contentType, String contentId);

    void paySuccess(String contentType, String contentId, String time);

    void payError(String error);

    void payCancel();

    void realNameSuccess();

    void realNameFail();

    void realNameNonage();

    void bindSuccess();

    void unBindSuccess();

    void bindInfoUpdate(String msg);

    void shareSuccess(String msg);

    void shareError(String msg);

    void onCertSuccessNonage();

    void onCertSuccessAdult();

    void onCertFail();

    void sendServerInfo(String msg);

    void sendBindCodeEvent(String msg);

    void sendUnBindCodeEvent(String msg);

    void visitorToUserCommon(String msg);

    void visitorToUserThirdParty(String msg);

    void visitorToUserOtherStatus(String msg);
}
