/*
 * Turns SDK outcomes for init, login, logout, payment and certification into calls on the basic
 * event listener held by RTGlobal, updating shared login state on the way. Login and logout flip
 * the channel plugin's login flag through FTMediator and copy or clear credentials in RTGlobal's
 * game info, so later readers of that game info see the result. Registration and payment results
 * also go to Postcard, and onPlugin2Proxy forwards arbitrary events to the proxy callback object
 * installed by PluginFactory.setupCallback.
 */
package gf.roundtable.manage;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ReflectUtil;

import gf.roundtable.Postcard;
import gf.roundtable.util.FTMediator;

import java.util.Map;

import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.listener.RequestListener;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.AuthStatus;
import sdk.protocol.model.Params;
import sdk.protocol.model.PurchaseInfo;

/*管理接口
 * */
public class EventManage {

    private static volatile EventManage instance = null;
    /**
     * Captured once at construction; every relay below goes through this RTGlobal's listener and
     * game info.
     */
    private RTGlobal mGlobal;

    public EventManage() {
        mGlobal = RTGlobal.getInstance();
    }

    public static EventManage getInstance() {
        if (instance == null) {
            synchronized (EventManage.class) {
                if (instance == null) {
                    instance = new EventManage();
                }
            }
        }
        return instance;
    }

    /**
     * The plugin's init flag is set before the listener is notified, so a listener that checks it
     * sees the new state. On failure the message is the "msg" entry of params; a null params is
     * replaced by an empty Params so the lookup still runs.
     */
    public void initFinish(RTBasePlugin basePlugin, Params params, boolean flag) {
        if (params == null) {
            params = new Params();
        }
        basePlugin.setInit(flag);
        if (flag) {
            mGlobal.getPluginBasicEventListener().initSuccess();
        } else {
            String msg = params.getString("msg");
            mGlobal.getPluginBasicEventListener().initError(msg);
        }
    }

    /**
     * A null accountInfo produces no callback at all. Login fails only when passport, password,
     * uid and token are all empty; e.g. uid "42" with the other three empty succeeds and copies
     * all four fields, empty ones included, into game info before loginSuccess.
     */
    public void login(AccountInfo accountInfo) {
        AccountInfo tAccountInfo = accountInfo;
        if (tAccountInfo != null){
            if (
                    tAccountInfo.getPassport().length() == 0 &&
                            tAccountInfo.getPassword().length() == 0 &&
                            tAccountInfo.getUid().length() == 0 &&
                            tAccountInfo.getToken().length() == 0
                    ) {
                LogUtil.i("login error because all empty");
                FTMediator.getInstance().getChannel().setLogin(false);
                mGlobal.getPluginBasicEventListener().loginFail(accountInfo.getMsg());
            } else {
                LogUtil.i("login success");
                FTMediator.getInstance().getChannel().setLogin(true);
                mGlobal.getGameInfo().setPassport(accountInfo.getPassport());
                mGlobal.getGameInfo().setPassword(accountInfo.getPassword());
                mGlobal.getGameInfo().setUid(accountInfo.getUid());
                mGlobal.getGameInfo().setToken(accountInfo.getToken());
                mGlobal.getPluginBasicEventListener().loginSuccess(accountInfo);
            }
        }
    }

    public void sdkRegisterFinish(AccountInfo accountInfo) {
        Postcard.getInstance().sdkRegisterFinish(accountInfo);
    }

    /**
     * Clears passport, password, uid, token and sid before telling the listener, so the listener
     * already sees empty game info.
     */
    public void logout() {
        // 设置渠道ChannelPlugin登录状态为false
        FTMediator.getInstance().getChannel().setLogin(false);
        mGlobal.getGameInfo().clearPassport();
        mGlobal.getGameInfo().clearPassword();
        mGlobal.getGameInfo().clearUid();
        mGlobal.getGameInfo().clearToken();
        mGlobal.getGameInfo().clearSid();
        mGlobal.getPluginBasicEventListener().logout();
    }

    /**
     * Reports logout to the listener while keeping the stored credentials and leaving the channel
     * marked as logged in.
     */
    public void logoutNoClearInfo() {
        // 设置渠道ChannelPlugin登录状态为true
        FTMediator.getInstance().getChannel().setLogin(true);
        mGlobal.getPluginBasicEventListener().logout();
    }

    /**
     * A null purchase is replaced by an empty PurchaseInfo so Postcard and the listener both get
     * an object; Postcard is notified before the success or failure callback.
     */
    public void rechargeFinish(PurchaseInfo purchaseInfo, boolean flag) {
        PurchaseInfo tPurchaseInfo = purchaseInfo;
        if (tPurchaseInfo == null) {
            tPurchaseInfo = new PurchaseInfo();
        }
        Postcard.getInstance().rechargeFinish(tPurchaseInfo);
        if (flag) {
            mGlobal.getPluginBasicEventListener().rechargeSuccess(tPurchaseInfo);
        } else {
            mGlobal.getPluginBasicEventListener().rechargeFail(tPurchaseInfo);
        }
    }

    public void exitGame() {
        mGlobal.getPluginBasicEventListener().exitGame();
    }

    /**
     * The status must not be null, since switching on a null enum throws NullPointerException; any
     * constant other than adult, young and nonage gets no callback.
     */
    public void certAuth(AuthStatus authStatus) {
        switch (authStatus) {
            case adult:
                mGlobal.getPluginBasicEventListener().onCertSuccessAdult();
                break;
            case young:
                mGlobal.getPluginBasicEventListener().onCertSuccessYoung();
                break;
            case nonage:
                mGlobal.getPluginBasicEventListener().onCertSuccessNonage();
                break;
        }
    }

    /**
     * The caller's RequestListener is passed on unchanged together with the params.
     */
    public void loginRequest(Map<String, String> params, RequestListener requestListener) {
        mGlobal.getPluginBasicEventListener().loginRequest(params, requestListener);
    }

    public void payRequest(Map<String, String> params, RequestListener requestListener) {
        mGlobal.getPluginBasicEventListener().payRequest(params, requestListener);
    }

    public void registerPush(String mid) {
        mGlobal.getPluginBasicEventListener().registerPush(mid);
    }

    public void roleInfoRequest(String info, RequestListener requestListener) {
        mGlobal.getPluginBasicEventListener().roleInfoRequest(info, requestListener);
    }

    /*
     * 通知Proxy插件进行回调
     * */
    public void onPlugin2Proxy(String event, Object... objects) {
        // The target is whatever object setupCallback stored in RTGlobal; its acceptCallback
        // method is looked up and invoked by name with the event and the varargs array.
        ReflectUtil.invoke(RTGlobal.getInstance().getProxyCallback(), "acceptCallback", event, objects);
    }
}
