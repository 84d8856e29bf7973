package sdk.roundtable.base;

import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.listener.IForeignCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * Base of the channel plugin (annotated with Channel): the one plugin that logs in, pays, exits
 * and serves the foreign social features. Its results go through manageEvent() and the helpers
 * below to the host. A channel feature it does not override is only logged.
 */
public abstract class RTForeignChannelPlugin extends RTPlugin {

    public RTManageEvent manageEvent() {
        return rtManageEvent;
    }

    /*************************** channel events ***************************/

    public void login() {
        LogProxy.i("channel " + getTitle() + " has no login");
    }

    public void logout() {
        LogProxy.i("channel " + getTitle() + " has no logout");
    }

    public void recharge(String cashYuan, String yuanBao, String productId, String productCount,
                         String productName, String orderSerial, String ext) {
        LogProxy.i("channel " + getTitle() + " has no recharge");
        manageEvent().cashFinish(this, false);
    }

    /**
     * The channel's own exit; callBack answers when the game may close.
     */
    public void exitGame(ICommonCallBack callBack) {
        callBack.success();
    }

    public void fbLogin() {
        LogProxy.i("channel " + getTitle() + " has no facebook login");
    }

    public void inviteFbFriends(String content, String url) {
        LogProxy.i("channel " + getTitle() + " has no facebook invite");
    }

    public void requestFbFriendList() {
        LogProxy.i("channel " + getTitle() + " has no facebook friend list");
    }

    public void invite(String title, String content, String imagePath, String name, String secret,
                       String url, String key, String wxFlag) {
        LogProxy.i("channel " + getTitle() + " has no invite");
    }

    public void facebookShare(String title, String content, String url) {
        LogProxy.i("channel " + getTitle() + " has no facebook share");
    }

    public String sdkVersion(Params params) {
        return "";
    }

    public void getInviteinfo() {
        LogProxy.i("channel " + getTitle() + " has no invite info");
    }

    public void activeInvite(String inviteCode, String inviteName) {
        LogProxy.i("channel " + getTitle() + " has no invite activation");
    }

    public void getAwardInfo() {
        LogProxy.i("channel " + getTitle() + " has no award info");
    }

    public void takeAward(String certificate) {
        LogProxy.i("channel " + getTitle() + " has no award");
    }

    /**
     * The channel's own update package: callBack.success(url), "" when it has none.
     */
    public void getUpdateDownloadUrl(Params params, ICommonCallBack callBack) {
        callBack.success("");
    }

    /**
     * Asked after beforeRechargeRequest: false stops the payment.
     */
    public boolean isContinuePay() {
        return true;
    }

    /**
     * Whether a payment needs an order from the game server (createOrder.do) first.
     */
    public boolean isRequestCreateOrder() {
        return true;
    }

    /**
     * Extra order data for the game server.
     */
    public String ext(Params params) {
        return "";
    }

    /*************************** helpers ***************************/

    /**
     * The channel exits through its own SDK (exitGame) rather than the game's dialog.
     */
    public void useSdkExit() {
        getProjectInfo().setUseSdkExit(true);
    }

    /**
     * Answers a call made by method id (MethodAnnotation) to the host's receiver.
     */
    public void callback2Proxy(int methodId, Object... objects) {
        rtManageEvent.callback2Proxy(methodId, objects);
    }

    public void callFbLoginSuccess() {
        IForeignCallback callback = foreign();
        if (callback != null) callback.fbLoginSuccess("");
    }

    public void callFbInviteSuccess() {
        IForeignCallback callback = foreign();
        if (callback != null) callback.inviteFbFriendsSuccess("");
    }

    public void callFbInviteFail() {
        IForeignCallback callback = foreign();
        if (callback != null) callback.inviteFbFirendsFail("");
    }

    public void callFbFriendListSuccess(String friends) {
        IForeignCallback callback = foreign();
        if (callback != null) callback.requestFbFriendListCompleted(friends);
    }

    public void callFbFirendListFail() {
        IForeignCallback callback = foreign();
        if (callback != null) callback.requestFbFriendListCompleted("fail");
    }

    public void shareSuccess(String msg) {
        if (rtGlobal.getListener() != null) rtGlobal.getListener().shareSuccess(msg);
    }

    /**
     * The host has no cancel answer for sharing; a cancel is reported as an error.
     */
    public void shareCancel(String msg) {
        shareFail(msg);
    }

    public void shareFail(String msg) {
        if (rtGlobal.getListener() != null) rtGlobal.getListener().shareError(msg);
    }

    private IForeignCallback foreign() {
        if (rtGlobal.getForeignCallback() == null) {
            LogProxy.i("no foreign callback set");
        }
        return rtGlobal.getForeignCallback();
    }
}
