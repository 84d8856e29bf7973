/*
 * Connects the roundtable plugin framework to the BJMGFSdk channel SDK for login, payment,
 * Facebook sharing and invites, and startup and behaviour data collection. Framework calls such as
 * init, login, recharge and the lifecycle hooks are passed to BJMGFSdk.getDefault(). Results come
 * back through eventListener, the Google Play pay callback and the invite view, which report to
 * manageEvent(), rtEvent or the callback helpers. init must run first: it stores initParams for
 * the init-success callback and creates the invite presenter, without which the invite methods do
 * nothing. Collection starts in attachBaseContext with a startup event that is deduplicated per
 * install in "playerprefs", then sent over HTTP GET and to the collection library.
 */
package sdk.proxy.android4tw;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

import com.bojoy.collect.BojoyCollect;
import com.bojoy.collect.info.impl.GameDownloadInfo;
import com.bojoy.collect.info.impl.GameStartInfo;
import com.bojoy.collect.info.impl.NetWorkErrorInfo;
import com.bojoy.collect.utils.Utils;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.jalvivel.sdk.firebaselibrary.FireBaseSDK;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.sdkInterface.BJMSDKEventListener;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.Invite.impl.InvitePresenterImpl;
import com.obbedex.ft_sdk_tw.ui.view.Invite.IInviteView;
import com.obbedex.ft_sdk_tw.utils.facebook.FriendListCallBack;
import com.obbedex.ft_sdk_tw.utils.google.GooglePayCallBack;
import com.obbedex.ft_sdk_tw.utils.google.Purchase;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.roundtable.annotation.Channel;
import sdk.roundtable.annotation.MethodAnnotation;
import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTForeignChannelPlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.LoginInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.StringUtil;
import sdk.roundtable.util.Util;

/**
 * Registered under pg_googleplay and pg_android in both title lists. The class also implements the
 * collection port, so the framework routes network-error, behaviour, download and startup reports
 * here as well as channel calls.
 */
@Channel(proxyTitle = {"pg_googleplay", "pg_android"}, ycTitle = {"pg_android", "pg_googleplay"})
public class BJMProxyGFTWSdkLibMediator extends RTForeignChannelPlugin implements IRTCollectionPort {

    // Kept from init so that the SDK's asynchronous initSuccess callback can pass the same Params
    // back to manageEvent().initFinish.
    private Params initParams;

    // Starts as "1" but is replaced in init by the params value. It only feeds initSdk when the
    // project is not a YC proxy.
    private String gf_sdk_type = "1";
    // Created in init; every invite and award method checks it for null, so calls made before init
    // are ignored.
    private InvitePresenterImpl invitePresenter;
    private RTEvent rtEvent = RTEvent.INSTANCE;
    private AppEventsLogger appEventsLogger;

    // Receives SDK account events and turns each into a framework event: init finish, login, login
    // error, logout, register.
    private BJMSDKEventListener eventListener = new BJMSDKEventListener() {

        @Override
        public void initSuccess() {
            manageEvent().initFinish(BJMProxyGFTWSdkLibMediator.this, initParams, true);
        }

        @Override
        public void onFbOnlyLogin() {
            LogProxy.i("onFbOnlyLogin");
            callFbLoginSuccess();
        }

        @Override
        public void loginSuccess(String passport, String password) {
            String type = BJMGFSDKTools.getInstance().getCurrentPassportType(getContext());
            // LoginInfo is built through its Parcelable CREATOR from an empty Parcel, which gives
            // a blank instance. It is then filled from the callback arguments and the SDK's
            // current passport.
            LoginInfo info = LoginInfo.CREATOR.createFromParcel(Parcel.obtain());
            info.setPassport(passport);//登录成功的用户名
            info.setPassword(password);
            info.setUid(BJMGFSDKTools.getInstance().getCurrentPassPort().getUid());
            info.setToken(BJMGFSDKTools.getInstance().getCurrentPassPort().getToken());
            info.setLoginType(type);

            // Sets the game-info login flags. A Facebook login sets only the Facebook flag and a
            // Google login only the Google flag, leaving the other as it was. Any other type
            // clears both. Because this is a string switch, a null passport type would throw
            // NullPointerException here.
            switch (BJMGFSDKTools.getInstance().getCurrentPassportType(getContext())) {
                case "Facebook":
                    getGameInfo().setIsFacebookLogin("1");
                    break;
                case "Google":
                    getGameInfo().setIsGoogleLogin("1");
                    break;
                default:
                    getGameInfo().setIsFacebookLogin("0");
                    getGameInfo().setIsGoogleLogin("0");
                    break;
            }

            // password and token are not logged
            LogProxy.i("loginSuccess----" + type);

            // The login event goes out only after the flags are set, so handlers of the event see
            // the updated game info.
            manageEvent().login(info);
        }

        //登录失败后返回
        @Override
        public void loginFailed(String result) {
            manageEvent().loginError(result);
        }

        //注销
        @Override
        public void logOut() {
            LogProxy.i("logout------");
            manageEvent().logout();
        }

        @Override
        public void accountRegisterSuccess() {

            String type = BJMGFSDKTools.getInstance().getCurrentPassportType(getContext());
            String uid = BJMGFSDKTools.getInstance().getCurrentPassPort().getUid();
            LogProxy.i("type=" + type + " uid=" + uid);
            // The register-success string is "uid,type,seconds" and is sent only when both type
            // and uid are non-null. For uid "42" and type "Google" it is "42,Google,<epoch
            // seconds>".
            if ((type != null) && (uid != null)) {
                manageEvent().callRegisterSuccess(uid + "," + type + "," + System.currentTimeMillis() / 1000);
            }
            // The account-register event is sent whether or not the string above was, so it may
            // carry null platform or user id.
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setLoginPlatform(type);
            accountInfo.setTime(String.valueOf(System.currentTimeMillis() / 1000));
            accountInfo.setUserId(uid);
            rtEvent.sdkAccountRegister(accountInfo).exec();
        }

    };

    // Maps Google Play billing outcomes to cashFinish or cashCancel on the framework.
    private GooglePayCallBack callBack = new GooglePayCallBack() {
        @Override
        public void onPaySuccess(boolean success, Purchase info, String source) {
            String contentType = info.getItemType();
            String contentId = info.getSku();
            // Purchase time is in milliseconds and is sent in whole seconds, e.g. 1712345678901
            // becomes "1712345678".
            String time = String.valueOf(info.getPurchaseTime() / 1000);
            LogProxy.i("contentType= " + contentType + " contentId= " + contentId);
            PurchaseInfo purchase = new PurchaseInfo();
            // The amount reported is the callback's source argument, and the currency is always
            // recorded as "TWD".
            purchase.setMoney(source);
            purchase.setContentId(info.getSku());
            purchase.setContentType(info.getItemType());
            purchase.setCurrency("TWD");
            purchase.setTime(time);
            manageEvent().cashFinish(purchase, true);
        }

        @Override
        public void onCancel() {
            manageEvent().cashCancel(BJMProxyGFTWSdkLibMediator.this);
        }

        @Override
        public void onError(String message) {
            // Errors are reported as an unsuccessful cash finish; the message is not passed on.
            manageEvent().cashFinish(BJMProxyGFTWSdkLibMediator.this, false);
        }
    };

    /*****************************************START COLLECTION*****************************************/
    private List<Integer> mCollectionSteps;
    // Preferences key in "playerprefs" that holds the recorded startup event ids as a
    // "|"-separated list, e.g. "-1000|-1002".
    private final String SP_RECORD_COLLECTION_STEPS = "prefs_record_collection_step";

    @Override
    public void attachBaseContext(Application app, Context base) {
        super.attachBaseContext(app, base);
        // The startup collection event "-1000" is reported once the base context has been
        // attached.
        collectApplication("-1000");
    }

    @Override
    public void initApplication(Application app, Params params) {
        // Closes the framework's own collection and starts the GAID task from the collection
        // utilities on the global context.
        manageEvent().closeCollection();
        Utils.doGAIDTask(rtGlobal.getContext());
    }

    @Override
    public void onCreate(Params params) {

        // Stores the device unique id from the collection utilities as the project IMEI. Any
        // exception is printed and swallowed so that onCreate always finishes.
        try {
            getProjectInfo().setImei(Utils.getUniqueId(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /*****************************************END COLLECTION*****************************************/

    @Override
    public void init(Params params) {


        initParams = params;
        // Read before initSdk because, when rtGlobal is not a YC proxy,
        // Integer.parseInt(gf_sdk_type) is an initSdk argument, and a non-numeric value would
        // throw there. A YC proxy uses the game info's float type instead.
        gf_sdk_type = params.getString("gf_sdk_type");
        BJMGFSdk.setDebugMode(true);
        useSdkExit();

        /** gp show login logo*/
        if (getProjectInfo().getChannelCode().contains("googleplay")) {
            // The Google login icon is shown only when the channel code contains "googleplay".
            BJMGFSdk.getDefault().setIsShowGoogleLoginIcon(true);
        } else {
            BJMGFSdk.getDefault().setIsShowGoogleLoginIcon(false);
        }

        // 初始化 (orientation: 0 when Util.screenOrientation is true, otherwise 1)
        BJMGFSdk.getDefault().initSdk(getActivity(), params.getString("p1"),
                params.getString("p2"), "1", true, rtGlobal.getProjectInfo().getChannelCode(),
                Util.screenOrientation(getActivity()) ? 0 : 1,
                eventListener, callBack, 0, 0,
                rtGlobal.isYcProxy() ? rtGlobal.getGameInfo().getFloatType() : Integer.parseInt(gf_sdk_type),
                0, 1, rtGlobal.getProjectInfo().getAppId());



        appEventsLogger = AppEventsLogger.newLogger(getContext());

        // The invite view passes presenter results to manageEvent(). The role-list result and its
        // error go through callback2Proxy with codes 100 and 101; 100 matches the method id of
        // getAwardOfflineRoleList.
        invitePresenter = new InvitePresenterImpl(getActivity(), new IInviteView() {

            @Override
            public void onInviteInfoSuccess(String myInviteCode, String activeInviteCode, String desc, String shareDesc) {
                LogProxy.i("onInviteInfoSuccess");
                manageEvent().onInviteInfoSuccess(myInviteCode, activeInviteCode, desc, shareDesc);
            }

            @Override
            public void onInviteActiveSuccess(String response) {
                LogProxy.i("onInviteActiveSuccess");
                manageEvent().onInviteActiveSuccess(response);
            }

            @Override
            public void onAwardIndoSuccess(String responseInfo, String myInviteCode, String desc, String shareDesc) {
                LogProxy.i("onAwardIndoSuccess");
                manageEvent().onAwardIndoSuccess(responseInfo, myInviteCode, desc, shareDesc);
            }

            @Override
            public void onTakeAwardSuccess(String responseInfo, String myInviteCode, String desc, String shareDesc) {
                LogProxy.i("onTakeAwardSuccess");
                manageEvent().onTakeAwardSuccess(responseInfo, myInviteCode, desc, shareDesc);
            }

            @Override
            public void showSuccess() {
            }

            @Override
            public void showError(String message) {
            }

            @Override
            public void getInvitedRoleInfoList(String roleInfoList) {
                LogProxy.i("getInvitedRoleInfoList");
                callback2Proxy(100, roleInfoList);
            }

            @Override
            public void showError(int errorCode, String message) {
                LogProxy.i("showError");
                callback2Proxy(101, errorCode, message);
            }
        });

        /**   init firebase  **/
        FireBaseSDK.getInstance().initFireBaseSDK(getActivity());

    }

    /**
     * FB登录
     **/
    @Override
    public void fbLogin() {
        BJMGFSdk.getDefault().facebookLogin();
    }

    /**
     * 登录
     **/
    @Override
    public void login() {
        BJMGFSdk.getDefault().login(getContext());
    }

    /**
     * 充值
     **/
    @Override
    public void recharge(String cashYuan,
                         String yuanBao,
                         String productId,
                         String productCount,
                         String productName,
                         String orderSerial,
                         String ext) {

        LogProxy.i("mys googleplay recharge cash=" + cashYuan + ",yuanbao=" + yuanBao
                + ",productId=" + productId + ",productCount=" + productCount
                + ",productName=" + productName + ",orderSerial=" + orderSerial
                + ",ext=" + ext);

        // cashYuan is parsed as a double and truncated, so "12.9" becomes 12; productCount must be
        // an integer string or parsing throws. The last argument is 0 for channel codes containing
        // "googleplay" and 2 otherwise.
        BJMGFSdk.getDefault().rechargeProduct(getActivity(), (int) Double.parseDouble(cashYuan), Integer.parseInt(productCount),
                productId, productName, orderSerial, rtGlobal.getGameInfo().getServerID(), rtGlobal.getGameInfo().getUid(),
                "", "", rtGlobal.getProjectInfo().getChannelCode(), "", getProjectInfo().getChannelCode().contains("googleplay") ? 0 : 2);

    }

    /**
     * 退出游戏
     **/
    @Override
    public void exitGame(ICommonCallBack callBack) {
        BJMGFSdk.getDefault().quit(getContext());
    }

    /**
     * 登出
     **/
    @Override
    public void logout() {
        BJMGFSdk.getDefault().logout(getContext());
    }

    @Override
    public void inviteFbFriends(String content, String url) {

        // Invite success and failure go to the framework's Facebook invite callbacks. A cancelled
        // invite reports nothing.
        BJMGFSdk.getDefault().inviteFriend(content, url, new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {

                LogProxy.i("fb invite share success");
                callFbInviteSuccess();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                LogProxy.i("fb invite share fail:" + error.getMessage());
                callFbInviteFail();
            }
        });
    }

    @Override
    public void requestFbFriendList() {
        // Passes the friend list string, or a failure, to the framework's Facebook friend-list
        // callbacks.
        BJMGFSdk.getDefault().sendFrindListRequest(new FriendListCallBack() {
            @Override
            public void onFriendListFailed() {
                callFbFirendListFail();
            }

            @Override
            public void onFriendList(String s) {
                callFbFriendListSuccess(s);
            }
        });
    }

    @Override
    public void onPause() {

        // Pause, resume and destroy are passed to the SDK only when an activity is attached; stop
        // and start are passed unconditionally.
        if (getActivity() != null)
            BJMGFSdk.getDefault().onPause(getActivity());
    }

    @Override
    public void onResume() {

        if (getActivity() != null)
            BJMGFSdk.getDefault().onResume(getActivity());
    }

    @Override
    public void onDestroy() {

        if (getActivity() != null)
            BJMGFSdk.getDefault().onDestroy(getActivity());
    }

    @Override
    public void onStop() {
        BJMGFSdk.getDefault().onStop();
    }

    @Override
    public void onStart() {
        BJMGFSdk.getDefault().onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BJMGFSdk.getDefault().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void invite(String title, String content, String imagePath,
                       String name, String secret, String url,
                       String key, String wxFlag) {
        LogProxy.i("invite event image url=" + imagePath + ",link url=" + url);
        // Shares the link and image path through the same SDK invite call as inviteFbFriends, with
        // the same success and failure mapping.
        BJMGFSdk.getDefault().inviteFriend(url, imagePath, new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {

                LogProxy.i("fb invite share success");
                callFbInviteSuccess();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                LogProxy.i("fb invite share fail:" + error.getMessage());
                callFbInviteFail();
            }
        });
    }

    @Override
    public void createRole(Params params) {
        LogProxy.i("updateHwy", "create role----:" + rtGlobal.getGameInfo().toString());
        // Role creation and game entry both read server and role data from the global game info,
        // not from params, so that data must be set first.
        BJMGFSdk.getDefault().createRole(rtGlobal.getGameInfo().getServerID(), rtGlobal.getGameInfo().getRoleId());
    }

    @Override
    public void enterGame(Params params) {
        LogProxy.i("updateHwy", "login game----:" + rtGlobal.getGameInfo().toString());
        BJMGFSdk.getDefault().enterGame(rtGlobal.getGameInfo().getServerID(), rtGlobal.getGameInfo().getServerName(), rtGlobal.getGameInfo().getRoleId(), rtGlobal.getGameInfo().getRoleName()
                , String.valueOf(rtGlobal.getGameInfo().getRoleLevel()), rtGlobal.getGameInfo().getRolePartyId()
                , rtGlobal.getGameInfo().getRoleParty(), rtGlobal.getGameInfo().getRoleProfession());
    }

    @Override
    public String sdkVersion(Params params) {
        // The version comes from the channel SDK tools, not from the project info.
        return BJMGFSDKTools.getInstance().getCurrSDKVersion(getContext());
    }

    @Override
    public void facebookShare(String title, String content, String url) {
        BJMGFSdk.getDefault().share(url, new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                LogProxy.i("fb share success");
                shareSuccess("fb share ok");
            }

            @Override
            public void onCancel() {
                LogProxy.i("fb share cancel");
                shareCancel("fb share cancel");
            }

            @Override
            public void onError(FacebookException error) {

                LogProxy.i("fb share fail");
                // A share error is passed to shareFail only when it has a non-empty message;
                // otherwise it is only logged and the caller gets no share result.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    shareFail(error.getMessage());
                } else {
                    LogProxy.i("share is failed and msg is null or empty");
                }
            }
        });
    }

    @Override
    public void getInviteinfo() {

        LogProxy.i("aaa getInviteinfo");
        // Results come back through the invite view created in init.
        if (invitePresenter != null) {
            invitePresenter.getInviteInfo(getActivity());
        }
    }

    @Override
    public void activeInvite(String inviteCode, String inviteName) {
        LogProxy.i("aaa activeInvite");
        if (invitePresenter != null) {
            // Uses the current uid, app id, role id, role level and role name from the global info
            // together with the given invite code; inviteName is not sent.
            invitePresenter.activeInviteEvent(getActivity(), rtGlobal.getGameInfo().getUid(), rtGlobal.getProjectInfo().getAppId(),
                    rtGlobal.getGameInfo().getRoleId(), inviteCode, rtGlobal.getGameInfo().getRoleLevel(), rtGlobal.getGameInfo().getRoleName());
        }
    }

    @Override
    public void getAwardInfo() {
        LogProxy.i("aaa getAwardInfo");
        if (invitePresenter != null) {
            invitePresenter.getAwardInfo(getActivity(), rtGlobal.getGameInfo().getUid(), rtGlobal.getProjectInfo().getAppId(),
                    rtGlobal.getGameInfo().getRoleId());
        }
    }

    @Override
    public void takeAward(String certificate) {
        LogProxy.i("aaa takeAward");
        if (invitePresenter != null) {
            invitePresenter.takeAwardEvent(getActivity(), rtGlobal.getGameInfo().getUid(), rtGlobal.getProjectInfo().getAppId(),
                    rtGlobal.getGameInfo().getRoleId(), certificate);
        }
    }

    // Framework method id 100; the list it requests is returned through callback2Proxy with the
    // same code.
    @MethodAnnotation(method = 100)
    public void getAwardOfflineRoleList() {
        LogProxy.i("aaa getAwardOfflineRoleList");
        if (invitePresenter != null) {
            invitePresenter.getInvitedRoleInfoList(getActivity());
        }
    }

    /**************************START COLLECTION***************************************************/

    @Override
    public void networkError(String code, String msg, String loginUrl) {
        try {
            LogProxy.i("FtCollection", "game network error");
            NetWorkErrorInfo errorInfo = new NetWorkErrorInfo();
            // Network errors are recorded with ask type "102" along with the project's SDK version
            // and channel code. Any exception while collecting is printed and swallowed.
            errorInfo.setAskType("102");
            errorInfo.setAskUrl(loginUrl);
            errorInfo.setErrorCode(code);
            errorInfo.setErrorMsg(msg);
            errorInfo.setSdkVersion(getProjectInfo().getSdkVersion());
            errorInfo.setSdkChannel(getProjectInfo().getChannelCode());
            BojoyCollect.getInstance().collectNetWorkError(getActivity(), errorInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameBehaviour(String eventType, String moduleId, String pageId, String buttonId, String extraParams, String askType, String errorCode, String errorMsg, String askUrl, String shunt) {
        try {
            LogProxy.i("FtCollection", "game behaviour : " + eventType);
            // Maps each argument to a short key, e.g. eventType to "et" and pageId to "ep", and
            // adds the app id and ad code from the project info.
            Map<String, String> params = new HashMap<>();
            params.put("a", getProjectInfo().getAppId());
            params.put("ad", getProjectInfo().getAdCode());
            params.put("et", eventType);
            params.put("em", moduleId);
            params.put("ep", pageId);
            params.put("eb", buttonId);
            params.put("epa", extraParams);
            params.put("at", askType);
            params.put("ae", errorCode);
            params.put("au", askUrl);
            params.put("ei", errorMsg);
            params.put("sf", shunt);
            BojoyCollect.getInstance().collectGameBehaviour(getContext(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameDownload(String eventType, String patchId, String processState, String errorCode,
                                    String errorMsg, String askUrl, String extraParams) {
        try {
            LogProxy.i("FtCollection", "game patch download");
            // Combines the caller's download fields with the ad code, app id, channel, SDK
            // version, user id and game version from the current project and game info.
            GameDownloadInfo downloadInfo = new GameDownloadInfo();
            downloadInfo.setEventType(eventType);
            downloadInfo.setPatchId(patchId);
            downloadInfo.setProcessState(processState);
            downloadInfo.setAdId(getProjectInfo().getAdCode());
            downloadInfo.setAppVersion(Util.getGameVersion(getContext()));
            downloadInfo.setErrorCode(errorCode);
            downloadInfo.setErrorInfo(errorMsg);
            downloadInfo.setProductId(getProjectInfo().getAppId());
            downloadInfo.setSdkChannel(getProjectInfo().getChannelCode());
            downloadInfo.setURL(askUrl);
            downloadInfo.setUserId(getGameInfo().getUid());
            downloadInfo.setSdkVersion(getProjectInfo().getSdkVersion());
            downloadInfo.setExtraParams(extraParams);
            BojoyCollect.getInstance().collectGameDownload(getContext(), downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameStart(String eventId, String startUpType, String errorCode, String errorMsg, String askUrl, String extraParams) {
        try {
            LogProxy.i("FtCollection", "game start : " + eventId);
            // Built like the download record; collectApplication calls this with startup type "1"
            // on the first launch.
            GameStartInfo startInfo = new GameStartInfo();
            startInfo.setEventId(eventId);
            startInfo.setStartUpType(startUpType);
            startInfo.setExtraParams(extraParams);
            startInfo.setAdId(getProjectInfo().getAdCode());
            startInfo.setAppVersion(Util.getGameVersion(getContext()));
            startInfo.setErrorCode(errorCode);
            startInfo.setErrorInfo(errorMsg);
            startInfo.setProductId(getProjectInfo().getAppId());
            startInfo.setSdkChannel(getProjectInfo().getChannelCode());
            startInfo.setURL(askUrl);
            startInfo.setUserId(getGameInfo().getUid());
            startInfo.setSdkVersion(getProjectInfo().getSdkVersion());
            BojoyCollect.getInstance().collectGameStart(getContext(), startInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportEventToGam(int status, String reportTime) {
        try {
            // Reads and writes the preferences file named after the package, not "playerprefs".
            SharedPreferences sp = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
            String time = getProjectInfo().getFirstReportTime();
            // This threshold check runs only when the enter type is 1. The first time, the stored
            // local id is initialised to -1001.
            if (rtGlobal.getEnterType() == 1) {
                int localid;
                if (sp.contains("sp_gam_localid")) {
                    localid = sp.getInt("sp_gam_localid", 0);
                } else {
                    localid = -1001;
                    SharedPreferences.Editor editor = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).edit();
                    editor.putInt("sp_gam_localid", -1001);
                    editor.commit();
                }
                // A status at or below the stored local id is dropped. Status -1000 is above -1001
                // and is sent; -1001 or lower is not.
                if (status <= localid) {
                    LogProxy.i("status is error");
                    return;
                }
            }
            String host;
            // A blank configured host falls back to the "bjm_gam_host" manifest metadata; if both
            // are empty nothing is sent.
            if (getGameInfo().getGamHost().trim().length() == 0) {
                host = Util.getMetaData(getContext(), "bjm_gam_host");
            } else {
                host = getGameInfo().getGamHost();
            }
            if (StringUtil.isEmpty(host)) {
                LogProxy.i("host is empty");
                return;
            }
            String pMac = ProxyUtil.getMac(getContext());
            String updateTime = String.valueOf(System.currentTimeMillis() / 1000);
            // The verify key is derived from the first-report time, app id and MAC address, and
            // the same three values are sent in the request.
            String key = ProxyUtil.getVerifyKey(String.valueOf(time), getProjectInfo().getAppId(), pMac);
            com.obbedex.ft_logger.LogProxy.setDebugMode(true);
            // This query string is only logged; the request is built from the params map below,
            // which also adds "os".
            String url = "time=" + time
                    + "&productid=" + getProjectInfo().getAppId()
                    + "&device=" + ProxyUtil.getIMEI(getContext())
                    + "&mac=" + pMac
                    + "&model=" + Build.MODEL.replace(" ", "_")
                    + "&resolution=" + ProxyUtil.getScreenResolution(getActivity())
                    + "&number=" + ProxyUtil.getNumber(getContext())
                    + "&state=" + status
                    + "&updateTime=" + updateTime
                    + "&pfcode=" + getProjectInfo().getChannelCode()
                    + "&appversion=" + Util.getGameVersionCode(getContext())
                    + "&verifyKey=" + key;

            LogProxy.i("game post : " + url);

            Map<String, String> params = new HashMap<>();
            params.put("time", String.valueOf(time));
            params.put("productid", getProjectInfo().getAppId());
            params.put("device", ProxyUtil.getIMEI(getContext()));
            params.put("mac", pMac);
            params.put("model", Build.MODEL.replace(" ", "_"));
            params.put("resolution", ProxyUtil.getScreenResolution(getActivity()));
            params.put("os", "android");
            params.put("number", ProxyUtil.getNumber(getContext()));
            params.put("state", String.valueOf(status));
            params.put("updateTime", String.valueOf(updateTime));
            params.put("pfcode", getProjectInfo().getChannelCode());
            params.put("appversion", String.valueOf(Util.getGameVersionCode(getContext())));
            params.put("verifyKey", key);

            // Fire-and-forget GET to host + "/collect/game/mobileConfig.do". Response and errors
            // are only logged or printed, and nothing is passed back to the caller.
            HttpUtility.getInstance().execute(HttpMethod.GET, host + "/collect/game/mobileConfig.do", params, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response) throws Exception {
                    LogProxy.i(String.format("engine collection response : %s", response.message()));
                    return null;
                }

                @Override
                public void onError(Call call, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response) {
                    LogProxy.i(String.format("engine collection result : %s", response));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * collect game start event
     *
     * @param eventId startup event id, only ids containing "-" are reported
     */
    @Override
    public void collectApplication(String eventId) {
        // The dedupe check runs first, so a numeric id without "-" is still recorded as seen, then
        // skipped. A non-numeric id makes Integer.parseInt throw.
        if (checkIsNeedSendAndRecordEvents(Integer.parseInt(eventId)) && eventId.contains("-")) {
            LogProxy.i(String.format("collectApplication eventId : %s", eventId));
            SharedPreferences shared = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
            // "-1" marks an unset player preference; the manifest metadata then decides. Only "0"
            // turns startup reporting off.
            String value = shared.getString("prefs_switch_report_startup", "-1");
            if (value.equals("-1")) {
                value = Util.getMetaData(getContext(), "is_first_upload_collection_sdk");
            }
            LogProxy.i("game start value : " + value);
            if (!value.equals("0")) {
                reportEventToGam(Integer.parseInt(eventId), "");
                // Every enabled startup event goes to the remote host. The first launch is also
                // recorded as a game start; later launches are recorded as behaviour event type
                // "4" with the id as page.
                if (ProxyUtil.isFirstLaunch(getContext())) {
                    LogProxy.i("collect application game start");
                    collectGameStart(eventId, "1", "", "", "", "");
                } else {
                    LogProxy.i("collect application game behaviour");
                    collectGameBehaviour("4", "", eventId, "", "", "", "", "", "", "");
                }
            }
        }
    }

    /**
     * 检查是否需要发送事件,并记录日志，用于app初次发送
     *
     * @param event 事件id
     * @return true if the event had not been recorded before
     */
    private boolean checkIsNeedSendAndRecordEvents(int event) {
        // The recorded ids are loaded from preferences once per instance; after that this list
        // stays the in-memory copy of them.
        if (mCollectionSteps == null) {
            mCollectionSteps = new ArrayList<>();
            SharedPreferences sps = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
            if (sps.contains(SP_RECORD_COLLECTION_STEPS)) {
                String values = sps.getString(SP_RECORD_COLLECTION_STEPS, "");
                // Empty pieces from splitting are skipped and duplicates are dropped. A stored
                // value that is not numeric makes Integer.valueOf throw.
                String[] resultArr = values.split("\\|");
                for (String result : resultArr) {
                    if (result != null && !"".equals(result)) {
                        int step = Integer.valueOf(result);
                        if (!mCollectionSteps.contains(step))
                            mCollectionSteps.add(step);
                    }
                }
            }
        }

        boolean hasStep = mCollectionSteps.contains(event);
        if (!hasStep) {
            // When the event is new, the whole list is rewritten in insertion order. With "-1000"
            // stored, event -1002 saves "-1000|-1002" and returns true; asking for -1000 again
            // returns false and writes nothing.
            String strSteps = "";
            mCollectionSteps.add(event);
            for (int i = 0; i < mCollectionSteps.size(); i++) {
                if (i > 0) {
                    strSteps += "|";
                }
                strSteps += String.valueOf(mCollectionSteps.get(i));
            }
            SharedPreferences sps = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sps.edit();
            editor.putString(SP_RECORD_COLLECTION_STEPS, strSteps);
            editor.commit();
        }

        // Returns true only the first time an id is seen on this install.
        return !hasStep;
    }


    /**************************END COLLECTION***************************************************/
}
