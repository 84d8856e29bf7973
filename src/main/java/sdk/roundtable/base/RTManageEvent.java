package sdk.roundtable.base;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import sdk.protocol.model.GameInfo;
import sdk.roundtable.entity.LoginInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.listener.IAwardCallback;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * Plugin results to the host: init, login, pay and award results end in RTGlobal's listener
 * (ICallback) or award callback; numbered answers (callback2Proxy) in the host's receiver.
 */
public enum RTManageEvent {

    INSTANCE;

    /**
     * The receiver of numbered answers, as acceptCallback(Integer methodId, Object... objects).
     */
    private static final String RECEIVER = "com.garlatra.ycsdk.base.Receiver";

    private final RTGlobal rtGlobal = RTGlobal.INSTANCE;
    // plugins whose init is under way; the game hears initSuccess when none is left
    private final Set<RTPlugin> pending = new HashSet<>();
    private boolean checkPosted;
    private LoginInfo loginInfo;
    private Object receiver;

    void initStarted(RTPlugin plugin) {
        synchronized (pending) {
            pending.add(plugin);
        }
    }

    /**
     * A plugin's init result. A failure is reported at once (params "msg"); success once every
     * plugin asked to init has succeeded. That check runs as one later main-thread task, so the
     * plugins asked in one pass that finish at once are reported together, once.
     */
    public void initFinish(RTPlugin plugin, Params params, boolean success) {
        plugin.setInit(success);
        LogProxy.i("plugin " + plugin.getTitle() + " init " + (success ? "success" : "fail"));
        synchronized (pending) {
            if (!pending.remove(plugin)) {
                return;
            }
            if (!success) {
                pending.clear();
            } else if (checkPosted || !pending.isEmpty()) {
                return;
            } else {
                checkPosted = true;
            }
        }
        if (!success) {
            ICallback listener = listener();
            if (listener != null) listener.initError(params == null ? "" : params.getString("msg"));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    checkPosted = false;
                    if (!pending.isEmpty()) {
                        return;
                    }
                }
                ICallback listener = listener();
                if (listener != null) listener.initSuccess();
            }
        });
    }

    /**
     * A channel login: the channel account goes into GameInfo (sdkUid, sdkToken, uuid) and the
     * login to the host, with the server the game chose.
     */
    public void login(LoginInfo info) {
        loginInfo = info;
        GameInfo gameInfo = rtGlobal.getGameInfo();
        info.setServerId(gameInfo.getServerID());
        gameInfo.setSdkUid(info.getUid());
        gameInfo.setSdkToken(info.getToken());
        gameInfo.setUuid(info.getUid());
        rtGlobal.setLogin(true);
        ICallback listener = listener();
        if (listener != null) listener.loginSuccess(info);
    }

    /**
     * The login reported again while the channel session lasts (RTEvent.login when logged in).
     */
    LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void loginError(String msg) {
        rtGlobal.setLogin(false);
        ICallback listener = listener();
        if (listener != null) listener.loginError(msg);
    }

    public void logout() {
        loginInfo = null;
        rtGlobal.setLogin(false);
        rtGlobal.getGameInfo().clearSdkAccount();
        ICallback listener = listener();
        if (listener != null) listener.logout();
    }

    public void callRegisterSuccess(String msg) {
        ICallback listener = listener();
        if (listener != null) listener.registerSuccess(msg);
    }

    public void cashFinish(PurchaseInfo purchaseInfo, boolean success) {
        ICallback listener = listener();
        if (listener == null) {
            return;
        }
        if (success) {
            listener.paySuccess(purchaseInfo.getContentType(), purchaseInfo.getContentId(), purchaseInfo.getTime());
        } else {
            listener.payError("");
        }
    }

    public void cashFinish(RTPlugin plugin, boolean success) {
        ICallback listener = listener();
        if (listener == null) {
            return;
        }
        if (success) {
            listener.paySuccess();
        } else {
            listener.payError("");
        }
    }

    public void cashCancel(RTPlugin plugin) {
        ICallback listener = listener();
        if (listener != null) listener.payCancel();
    }

    /**
     * The channel reports collection data itself; the framework keeps no collection of its own.
     */
    public void closeCollection() {
        LogProxy.i("collection is done by the channel");
    }

    public void onInviteInfoSuccess(String myInviteCode, String activeInviteCode, String desc, String shareDesc) {
        IAwardCallback callback = award();
        if (callback != null) callback.onInviteInfoSuccess(myInviteCode, activeInviteCode, desc, shareDesc);
    }

    public void onInviteActiveSuccess(String response) {
        IAwardCallback callback = award();
        if (callback != null) callback.onInviteActiveSuccess(response);
    }

    public void onAwardIndoSuccess(String responseInfo, String myInviteCode, String desc, String shareDesc) {
        IAwardCallback callback = award();
        if (callback != null) callback.onAwardIndoSuccess(responseInfo, myInviteCode, desc, shareDesc);
    }

    public void onTakeAwardSuccess(String responseInfo, String myInviteCode, String desc, String shareDesc) {
        IAwardCallback callback = award();
        if (callback != null) callback.onTakeAwardSuccess(responseInfo, myInviteCode, desc, shareDesc);
    }

    /**
     * Hands a numbered answer to the host's receiver (created once, by name, since the framework
     * does not depend on the host).
     */
    void callback2Proxy(int methodId, Object... objects) {
        try {
            if (receiver == null) {
                receiver = Class.forName(RECEIVER).newInstance();
            }
            receiver.getClass().getMethod("acceptCallback", Integer.class, Object[].class).invoke(receiver, methodId, objects);
        } catch (Exception e) {
            LogProxy.i("callback " + methodId + " not delivered : " + e);
        }
    }

    private ICallback listener() {
        if (rtGlobal.getListener() == null) {
            LogProxy.i("no listener set, result dropped");
        }
        return rtGlobal.getListener();
    }

    private IAwardCallback award() {
        if (rtGlobal.getAwardCallback() == null) {
            LogProxy.i("no award callback set, result dropped");
        }
        return rtGlobal.getAwardCallback();
    }
}
