/*
 * One shared object is the game's entry point. initSdk stores the activity, listener and settings,
 * registers for EventBus events and starts the payment and data-collection helpers, and it must
 * run before the other calls. login opens a dialog whose pages end in loginFinish; if the dialog
 * is closed first, the listener gets a login failure. Payments go to Google Play or Gash, Facebook
 * calls are passed on, and the account-center shortcut is a view laid over the activity's content.
 * The game must forward onActivityResult so the sign-in and payment helpers receive their results.
 */
package com.obbedex.ft_sdk_tw.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.bojoy.collect.info.impl.GameLoginInfo;
import com.obbedex.component.googlelogin.app.GoogleHelpSDK;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.sdkInterface.BJMSDKEventListener;
import com.obbedex.ft_sdk_tw.app.tools.AcquisitionTools;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.app.tools.DockTypeTools;
import com.obbedex.ft_sdk_tw.app.tools.PayTools;
import com.obbedex.ft_sdk_tw.model.entity.RechargeOrderDetail;
import com.obbedex.ft_sdk_tw.model.entity.UserData;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.view.account_center.impl.DockAccountPage;
import com.obbedex.ft_sdk_tw.ui.view.login.impl.LoginInitView;
import com.obbedex.ft_sdk_tw.ui.view.pay.impl.GooglePayUtils;
import com.obbedex.ft_sdk_tw.utils.SdkUtils;
import com.obbedex.ft_sdk_tw.utils.facebook.FacebookLoginUtil;
import com.obbedex.ft_sdk_tw.utils.facebook.FacebookShareUtil;
import com.obbedex.ft_sdk_tw.utils.facebook.FriendListCallBack;
import com.obbedex.ft_sdk_tw.utils.gash.GashPaymentUtil;
import com.obbedex.ft_sdk_tw.utils.google.GooglePayCallBack;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 台湾渠道 SDK 的入口: 初始化, 登录窗口, 充值(Google Play 或 Gash), Facebook 功能, 账号中心悬浮窗,
 * 以及游戏 Activity 生命周期的转发.
 */
public class BJMGFSdk {

    private static final String TAG = BJMGFSdk.class.getSimpleName();

    /** rechargeProduct 的支付方式 */
    public static final int PAY_TYPE_GOOGLE_PLAY = 0;
    /**
     * rechargeProduct never compares against this value: any payType other than
     * PAY_TYPE_GOOGLE_PLAY, 1 included, takes the Gash path.
     */
    public static final int PAY_TYPE_GASH = 2;
    /** Gash 台湾的支付渠道号 */
    private static final String PAY_CHANNEL_GASH_TAIWAN = "202";

    /**
     * Created eagerly when the class loads, and getDefault always returns this same object.
     */
    private static final BJMGFSdk instance = new BJMGFSdk();

    /** 游戏的 Activity */
    public Activity activity;
    /** 当前账号是 Google 登录 */
    public boolean ISGOOGLEPLUSLOGIN = false;
    /** Google 登录需要在下次使用前初始化 */
    public boolean ISGOOGLENEEDINIT = false;
    /** 登录首页是否显示 Google 登录 */
    public boolean isShowGoogleIcon = false;
    /** 账号中心是否显示删除账号 */
    public boolean isShowDeleteAccount = false;

    private String gameCode = "";
    private String appId = "";
    private String channel = "";
    private BJMSDKEventListener eventListener;
    private GooglePayCallBack googlePayCallBack;
    private UserData userPersonalData = new UserData();

    /** 正在显示的登录窗口, 以及这个窗口里是否已完成登录 */
    private BJMGFDialog loginDialog;
    /**
     * Reset each time login opens a dialog. Set only by loginFinish for the dialog that is
     * current. The dismiss listener reads it to choose between staying silent and calling
     * loginFailed.
     */
    private boolean loginDone = false;
    /**
     * Non-null from the moment showDock adds the view until hideDock removes it. showDock checks
     * it so that at most one shortcut is added.
     */
    private TextView dockView;

    public static BJMGFSdk getDefault() {
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        LogProxy.setDebugMode(debug);
    }

    public void setIsShowGoogleLoginIcon(boolean show) {
        this.isShowGoogleIcon = show;
    }

    /**
     * 初始化.
     *
     * @param gameCode              游戏代码
     * @param appKey                游戏密钥(本 SDK 不读)
     * @param productId             产品号
     * @param isOpenDataAcquisition 是否开启数据收集
     * @param channel               渠道号
     * @param screenOrientation     0 横屏, 1 竖屏
     * @param unusedFlag1           本 SDK 不读
     * @param unusedFlag2           本 SDK 不读
     * @param floatType             悬浮窗类型, 见 DockTypeTools; 0 不显示
     * @param unusedFlag3           本 SDK 不读
     * @param showDeleteAccount     1 时账号中心显示删除账号
     * @param appId                 游戏的 appId
     */
    public void initSdk(Activity activity, String gameCode, String appKey, String productId,
                        boolean isOpenDataAcquisition, String channel, int screenOrientation,
                        BJMSDKEventListener listener, GooglePayCallBack payCallBack,
                        int unusedFlag1, int unusedFlag2, int floatType, int unusedFlag3,
                        int showDeleteAccount, String appId) {
        this.activity = activity;
        // Null arguments are stored as empty strings, so the getters for these three fields never
        // return null.
        this.gameCode = gameCode == null ? "" : gameCode;
        this.appId = appId == null ? "" : appId;
        this.channel = channel == null ? "" : channel;
        this.eventListener = listener;
        this.googlePayCallBack = payCallBack;
        // Any value other than 1, including 0 and 2, hides the delete-account entry.
        this.isShowDeleteAccount = showDeleteAccount == 1;

        BJMGFSDKTools tools = BJMGFSDKTools.getInstance();
        // The flags are set on the shared tools singleton, so later readers such as the login
        // pages see them.
        tools.isOpenDataAcquisition = isOpenDataAcquisition;
        // Google 登录要有 server_client_id 才能取得 id token
        tools.setGoogleLoginShow(!TextUtils.isEmpty(SdkUtils.getString(activity, "server_client_id")));
        AppInfoData.setChannel(this.channel);
        AppInfoData.setProductId(productId);
        AppInfoData.setVersion(tools.getCurrSDKVersion(activity));
        DockTypeTools.getInstance().setDockType(floatType);

        // EventBus throws if the same subscriber registers twice, so the guard lets initSdk run
        // again. onDestroy unregisters, so a later initSdk registers afresh.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        GooglePayUtils.getInstance().initGooglePay(activity);
        GashPaymentUtil.getUtil().init(activity);
        // Activation and start are collected only after both payment helpers have received the
        // activity.
        AcquisitionTools.getInstance().collectActivate();
        AcquisitionTools.getInstance().colStart();
        LogProxy.i(TAG, "init, gameCode=" + gameCode + ", channel=" + channel + ", orientation=" + screenOrientation);
        // initSuccess is called on the calling thread before initSdk returns, once per initSdk
        // call.
        if (eventListener != null) {
            eventListener.initSuccess();
        }
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public Activity getActivity() {
        return activity;
    }

    public GooglePayCallBack getGooglePayCallBack() {
        return googlePayCallBack;
    }

    public UserData getUserPersonalData() {
        return userPersonalData;
    }

    public void setUserPersonalData(UserData userData) {
        this.userPersonalData = userData;
    }

    /** 打开登录窗口: 先是自动登录页, 再按本地账号转到各登录页. 窗口没完成登录就关闭时通知登录失败. */
    public void login(Context context) {
        // Without initSdk there is no activity to show a dialog on. The call only logs an error
        // and tells the listener nothing.
        if (activity == null) {
            LogProxy.e(TAG, "login before initSdk");
            return;
        }
        // While a login dialog is showing, further calls do nothing, so only one login dialog
        // exists at a time.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        // Reset before the new dialog exists, so a success in an earlier dialog cannot hide this
        // dialog's failure.
        loginDone = false;
        final BJMGFDialog dialog = new BJMGFDialog(activity);
        loginDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Compared by identity, so an old dialog dismissed late does not clear the
                // reference to a newer one.
                if (loginDialog == dialog) {
                    loginDialog = null;
                }
                // Runs on every dismiss, including the one loginFinish makes. Only a completed
                // login keeps this loginFailed call from firing.
                if (!loginDone && eventListener != null) {
                    eventListener.loginFailed(SdkUtils.getString(activity, "bjmgf_sdk_login_cancel_str"));
                }
            }
        });
        // The first page gets the dialog and its page manager so it can move to other pages and
        // later pass the dialog to loginFinish.
        dialog.getPageManager().addPage(new LoginInitView(activity, dialog.getPageManager(), dialog, activity));
        dialog.show();
    }

    /**
     * 登录页得到账号服务的成功应答后调用: 关闭登录窗口, 记下自动登录用的 token, 显示欢迎信息和悬浮窗,
     * 通知游戏. 没有已登录的账号(例如只恢复了账号)时只关闭窗口.
     */
    public void loginFinish(BJMGFDialog dialog) {
        PassPort passPort = BJMGFSDKTools.getInstance().getCurrentPassPort();
        // Counts as online only if there is a passport and the tools also mark the current user as
        // online.
        boolean online = passPort != null && BJMGFSDKTools.getInstance().isCurrUserOnLine();
        // Only the current dialog can be marked done. A stale dialog is closed without telling the
        // game about success.
        if (online && dialog == loginDialog) {
            loginDone = true;
        }
        // Dismissed only after loginDone is set, so the dismiss listener sees the success whenever
        // it runs. When not online, the current dialog's listener still reports loginFailed with
        // the cancel text.
        dialog.dismiss();
        if (!online || !loginDone) {
            return;
        }
        // The stored token is read back under the same key, and logout blanks it.
        SpUtil.setStringValue(activity, BJMGFSDKTools.KEY_CURRENT_TOKEN, passPort.getToken());
        // The welcome resource is used as a format string, with the passport name as its only
        // argument.
        ToastUtil.showMessage(activity, String.format(SdkUtils.getString(activity, "bjmgf_sdk_welcome_str"), passPort.getPp()));
        showDock();
        if (eventListener != null) {
            // The listener receives the passport name and the account service's token, not a
            // user-typed password.
            eventListener.loginSuccess(passPort.getPp(), passPort.getToken());
        }
    }

    /** 登录页与 Presenter 发来的事件. */
    @Subscribe
    public void onEvent(BJMGFSdkEvent event) {
        // With the default thread mode of @Subscribe, events are handled on the thread that posted
        // them.
        switch (event.getEventId()) {
            case BJMGFSdkEvent.COLLECT_SDK_LOGIN:
            // Both ids record an SDK login with the event's message text.
            case BJMGFSdkEvent.TRY_CHANGE:
                AcquisitionTools.getInstance().collectSDKLogin(event.getMsg());
                break;
            case BJMGFSdkEvent.ACCOUNT_REGISTER:
                if (eventListener != null) {
                    eventListener.accountRegisterSuccess();
                }
                break;
            case BJMGFSdkEvent.OPEN_DOCK:
                // The shortcut appears only if showDock's conditions hold, for example after a
                // click on it had hidden it.
                showDock();
                break;
            default:
                break;
        }
    }

    /** 注销当前账号: 清掉自动登录, 收起悬浮窗, 登出 Facebook, 通知游戏. */
    public void logout(Context context) {
        // The shortcut is removed first. Clearing the passport and the online flag then keeps
        // OPEN_DOCK events from showing it again.
        hideDock();
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(false);
        BJMGFSDKTools.getInstance().ISFACEBOOKLOGIN = false;
        ISGOOGLEPLUSLOGIN = false;
        // A blank token means the next login dialog has no saved token to sign in with.
        SpUtil.setStringValue(context, BJMGFSDKTools.KEY_CURRENT_TOKEN, "");
        // Facebook is logged out even when the account did not use Facebook, which also ends any
        // Facebook-only login.
        LoginManager.getInstance().logOut();
        if (eventListener != null) {
            eventListener.logOut();
        }
    }

    /** 退出游戏: 确认后关闭游戏 Activity. */
    public void quit(Context context) {
        LogProxy.i(TAG, "quit");
        // Built on the stored activity rather than the context argument, with title, message,
        // confirm and cancel texts from resources.
        TipsDialogUtil.getInstance().showBaseDialog(activity,
                SdkUtils.getString(activity, "bjmgf_sdk_warn_title_short"),
                SdkUtils.getString(activity, "bjmgf_sdk_quit_content_str"),
                SdkUtils.getString(activity, "bjmgf_sdk_dock_dialog_btn_ok_str"),
                SdkUtils.getString(activity, "bjmgf_sdk_dock_dialog_btn_cancel_str"));
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
                // The shortcut is removed while its reference is still held, before the activity
                // closes.
                hideDock();
                activity.finish();
            }

            @Override
            public void negativeChoice() {
            }
        });
    }

    /**
     * 充值. payType 为 PAY_TYPE_GOOGLE_PLAY 时经 Google Play 购买 productId, 否则经 Gash.
     */
    public void rechargeProduct(Activity activity, int cash, int amount, String productId, String productName,
                                String orderId, String serverId, String userId, String ext, String sendUrl,
                                String channel, String mobile, int payType) {
        // Only the value 0 selects Google Play, and every other payType goes to Gash.
        if (payType == PAY_TYPE_GOOGLE_PLAY) {
            // 与 GashPaymentUtil 一样, 游戏点数按金额的两倍记
            PayTools.getInstance().setRechargeOrderDetail(new RechargeOrderDetail(
                    orderId, cash, amount, (int) (cash * 2.0), userId, ext, sendUrl, channel,
                    serverId, "{item:\"" + productId + "\"}",
                    String.valueOf(PAY_TYPE_GOOGLE_PLAY), mobile, "", productName));
            // The purchase starts only after the order detail is stored in PayTools. With cash
            // 150, the stored points are 300 (150 × 2.0, cast to int). A productId of p1 is stored
            // as the text {item:"p1"}.
            GooglePayUtils.getInstance().pay(productId);
        } else {
            // The Gash helper receives the raw arguments without payType and builds its own order
            // detail.
            GashPaymentUtil.getUtil().startTransaction(cash, amount, productId, productName, orderId, serverId,
                    userId, ext, sendUrl, channel, mobile);
        }
    }

    /** 只登录 Facebook(好友, 邀请等社交功能用), 不换 SDK 账号. */
    public void facebookLogin() {
        // Uses the activity stored by initSdk, not a caller-given one.
        FacebookLoginUtil.getInstance().login(activity, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The access token is kept in the shared tools for the share, invite and
                // friend-list calls. The SDK passport and online flag stay unchanged.
                BJMGFSDKTools.getInstance().setFBAccessToken(result.getAccessToken());
                if (eventListener != null) {
                    eventListener.onFbOnlyLogin();
                }
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged, and the listener gets no callback for them.
                LogProxy.i(TAG, "facebook login cancel");
            }

            @Override
            public void onError(FacebookException error) {
                LogProxy.e(TAG, "facebook login error: " + error.getMessage());
            }
        });
    }

    public void share(String url, FacebookCallback callback) {
        // Share and invite use the stored activity, and the caller's callback receives the
        // Facebook result directly.
        FacebookShareUtil.getInstance().share(activity, url, callback);
    }

    public void inviteFriend(String first, String second, FacebookCallback callback) {
        FacebookShareUtil.getInstance().invite(activity, first, second, callback);
    }

    public void sendFrindListRequest(FriendListCallBack callBack) {
        FacebookShareUtil.getInstance().requestFriendList(callBack);
    }

    public void createRole(String serverId, String roleId) {
        AcquisitionTools.getInstance().createRole(serverId, roleId);
    }

    public void enterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel,
                          String partyId, String partyName, String profession) {
        // The role is kept in the shared AppGameInfo. serverName is only logged, not recorded.
        AppGameInfo gameInfo = AppGameInfo.getInstance();
        gameInfo.setRoleId(roleId);
        gameInfo.setRoleName(roleName);
        gameInfo.setRoleLevel(roleLevel);
        PassPort passPort = BJMGFSDKTools.getInstance().getCurrentPassPort();
        GameLoginInfo loginInfo = new GameLoginInfo();
        loginInfo.setServerId(serverId);
        loginInfo.setRoleId(roleId);
        loginInfo.setRoleName(roleName);
        loginInfo.setRoleLevel(roleLevel);
        loginInfo.setRoleProfession(profession);
        loginInfo.setUnionId(partyId);
        loginInfo.setUnionName(partyName);
        loginInfo.setSdkVersion(BJMGFSDKTools.getInstance().getCurrSDKVersion(activity));
        // When no passport is set, the user id is sent as an empty string instead of failing.
        loginInfo.setUserId(passPort != null ? passPort.getUid() : "");
        AcquisitionTools.getInstance().collectGameLogin(loginInfo);
        LogProxy.i(TAG, "enter game, server=" + serverId + "(" + serverName + "), role=" + roleId);
    }

    public void onPause(Activity activity) {
        // Pause and resume are forwarded only to the data collector.
        AcquisitionTools.getInstance().onPause();
    }

    public void onResume(Activity activity) {
        AcquisitionTools.getInstance().onResume();
    }

    public void onDestroy(Activity activity) {
        // Releases the shortcut, the Google Play helper and the EventBus registration, so this
        // object gets no further events until initSdk runs again.
        hideDock();
        GooglePayUtils.getInstance().onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** 没有随游戏 Activity 启动与停止的工作. */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches all four helpers. GoogleHelpSDK ignores codes other than 9001 and
        // any result that arrives when no callback is waiting.
        GooglePayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        GashPaymentUtil.getUtil().onActivityResult(requestCode, resultCode, data);
        GoogleHelpSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        FacebookLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /** 登录后在游戏画面左上角显示账号中心的入口(悬浮窗类型不为 0 时). */
    private void showDock() {
        // Four guards: no activity, a dock type of none, no online user, or a shortcut already
        // shown.
        if (activity == null || DockTypeTools.getInstance().getDockType() == DockTypeTools.DOCK_TYPE_NONE
                || !BJMGFSDKTools.getInstance().isCurrUserOnLine() || dockView != null) {
            return;
        }
        // android.R.id.content is the FrameLayout that holds the activity's view, so FrameLayout
        // parameters with a gravity can pin the label to the top-start corner.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        dockView = new TextView(activity);
        dockView.setText(SdkUtils.getString(activity, "bjmgf_sdk_dock_str"));
        dockView.setTextColor(Color.WHITE);
        // ARGB colour: the 0xCC alpha (204 of 255) leaves the green background partly transparent.
        dockView.setBackgroundColor(0xCC2E7D32);
        // setPadding takes pixels, so the label's size varies with screen density.
        dockView.setPadding(24, 16, 24, 16);
        dockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the account page opens. It comes back only through showDock, for
                // example on an OPEN_DOCK event or the next login.
                hideDock();
                BJMGFActivity.open(activity, DockAccountPage.class);
            }
        });
        content.addView(dockView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    private void hideDock() {
        if (dockView != null) {
            ViewGroup parent = (ViewGroup) dockView.getParent();
            // The parent may be null if the view was detached elsewhere, and the reference is
            // cleared either way.
            if (parent != null) {
                parent.removeView(dockView);
            }
            dockView = null;
        }
    }
}
