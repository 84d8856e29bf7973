/*
 * Exposes one process-wide instance that MainApplication and other callers reach through
 * getInstance. Most calls build an RxJava Observable of one item and subscribe an observer to it;
 * with no scheduler applied, Observable.just delivers its item inside subscribe, on the caller's
 * thread. RxJava rejects null items, so any argument emitted directly must not be null, while
 * arguments given to an observer's constructor may be. The rest call RTEvent or RTLifeCycle
 * directly, and only when YCUtil.isExec() is true. Shared state is the user-info singleton and the
 * award callback.
 */
package com.garlatra.ycsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.model.InitSdkDataModel;
import com.garlatra.ycsdk.model.UpdateGameInfoModel;
import com.garlatra.ycsdk.model.statistics.DownloadModel;
import com.garlatra.ycsdk.model.statistics.LoginModel;
import com.garlatra.ycsdk.model.statistics.RegisterModel;
import com.garlatra.ycsdk.model.statistics.TransactionModel;
import com.garlatra.ycsdk.observable.LoginRequestObservable;
import com.garlatra.ycsdk.observable.PayRequestObservable;
import com.garlatra.ycsdk.observable.VersionRequestObservable;
import com.garlatra.ycsdk.observer.appflyer.AppflyerCompleteRegistrationEventObserver;
import com.garlatra.ycsdk.observer.appflyer.AppflyerLevelEventObserver;
import com.garlatra.ycsdk.observer.appflyer.AppflyerLoginEventObserver;
import com.garlatra.ycsdk.observer.appflyer.AppflyerPurchaseEventObserver;
import com.garlatra.ycsdk.observer.appflyer.AppflyerSelfDefineEventObserver;
import com.garlatra.ycsdk.observer.appflyer.AppflyerUpdateEventObserver;
import com.garlatra.ycsdk.observer.collection.CollectApplicationObserver;
import com.garlatra.ycsdk.observer.collection.CollectGameBehaviourObserver;
import com.garlatra.ycsdk.observer.collection.CollectGameDownloadObserver;
import com.garlatra.ycsdk.observer.collection.CollectGameStartObserver;
import com.garlatra.ycsdk.observer.collection.NetworkErrorObserver;
import com.garlatra.ycsdk.observer.facebook.FbLevelEventObserver;
import com.garlatra.ycsdk.observer.facebook.FbPurchaseEventObserver;
import com.garlatra.ycsdk.observer.facebook.FbRegCompletedEventObserver;
import com.garlatra.ycsdk.observer.facebook.FbShareObserver;
import com.garlatra.ycsdk.observer.facebook.InviteFbFriendsObserver;
import com.garlatra.ycsdk.observer.facebook.SetFacebookListenerObserver;
import com.garlatra.ycsdk.observer.foreign.ActiveInviteObserver;
import com.garlatra.ycsdk.observer.foreign.SetAwardCallBackObserver;
import com.garlatra.ycsdk.observer.foreign.SetForeignCallBackObserver;
import com.garlatra.ycsdk.observer.foreign.jp.JPBindLeadCodeObserver;
import com.garlatra.ycsdk.observer.foreign.jp.JPFindLeadCodeObserver;
import com.garlatra.ycsdk.observer.foreign.jp.JPLoginObserver;
import com.garlatra.ycsdk.observer.foreign.jp.SetJPCallbackObserver;
import com.garlatra.ycsdk.observer.game.AnnouncementObserver;
import com.garlatra.ycsdk.observer.game.AntiAddictionQueryObserver;
import com.garlatra.ycsdk.observer.game.CertificationStateObserver;
import com.garlatra.ycsdk.observer.game.CheckObbObserver;
import com.garlatra.ycsdk.observer.game.CheckPermissionObserver;
import com.garlatra.ycsdk.observer.game.CheckTokenObserver;
import com.garlatra.ycsdk.observer.game.CloseSplashOberser;
import com.garlatra.ycsdk.observer.game.DoInitLuaProxyObserver;
import com.garlatra.ycsdk.observer.game.DoInitObserver;
import com.garlatra.ycsdk.observer.game.DoSplashObserver;
import com.garlatra.ycsdk.observer.game.ExitGameObserver;
import com.garlatra.ycsdk.observer.game.FloatObserver;
import com.garlatra.ycsdk.observer.game.GameUpdateObserver;
import com.garlatra.ycsdk.observer.game.InitSdkDataObserver;
import com.garlatra.ycsdk.observer.game.InviteObserver;
import com.garlatra.ycsdk.observer.game.LoginObserver;
import com.garlatra.ycsdk.observer.game.LoginRequestObserver;
import com.garlatra.ycsdk.observer.game.LogoutObserver;
import com.garlatra.ycsdk.observer.game.OnCreateObserver;
import com.garlatra.ycsdk.observer.game.OpenTouristChangeViewObserver;
import com.garlatra.ycsdk.observer.game.PayRequestObserver;
import com.garlatra.ycsdk.observer.game.RealNameRegisterObserver;
import com.garlatra.ycsdk.observer.game.ShareObserver;
import com.garlatra.ycsdk.observer.game.UpdateGameInfoObserver;
import com.garlatra.ycsdk.observer.game.UpdateScoreObserver;
import com.garlatra.ycsdk.observer.game.UserCenterObserver;
import com.garlatra.ycsdk.observer.game.application.AppOnConfigurationChangedObserver;
import com.garlatra.ycsdk.observer.game.application.AttachBaseContextObserver;
import com.garlatra.ycsdk.observer.game.application.InitApplicationObserver;
import com.garlatra.ycsdk.observer.game.application.OnLowMemoryObserver;
import com.garlatra.ycsdk.observer.game.application.OnTerminateObserver;
import com.garlatra.ycsdk.observer.game.application.OnTrimMemoryObserver;
import com.garlatra.ycsdk.observer.game.common.SetActivityObserver;
import com.garlatra.ycsdk.observer.game.common.SetDomainObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnActivityResultObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnBackPressedObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnConfigurationChangedObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnNewIntentObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnPauseObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnRequestPermissionsResultObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnRestartObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnResumeObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnStartObserver;
import com.garlatra.ycsdk.observer.game.lifecycle.OnStopObserver;
import com.garlatra.ycsdk.observer.game.voice.VoiceDownloadObserver;
import com.garlatra.ycsdk.observer.game.voice.VoicePlayObserver;
import com.garlatra.ycsdk.observer.game.voice.VoicePlayStopObserver;
import com.garlatra.ycsdk.observer.game.voice.VoiceRecordStartObserver;
import com.garlatra.ycsdk.observer.game.voice.VoiceRecordStopObserver;
import com.garlatra.ycsdk.observer.game.voice.VoiceTranslateObserver;
import com.garlatra.ycsdk.observer.game.voice.VoiceUploadObserver;
import com.garlatra.ycsdk.observer.party.PartyBuyEventObserver;
import com.garlatra.ycsdk.observer.party.PartyCustomEventObserver;
import com.garlatra.ycsdk.observer.party.PartyCustomParamEventObserver;
import com.garlatra.ycsdk.observer.party.PartyDisableAdOptimizeEventObserver;
import com.garlatra.ycsdk.observer.party.PartyLevelEventObserver;
import com.garlatra.ycsdk.observer.party.PartyLoginEventObserver;
import com.garlatra.ycsdk.observer.party.PartyRegisterEventObserver;
import com.garlatra.ycsdk.observer.party.PartySetGooglePlayAdIdEventObserver;
import com.garlatra.ycsdk.observer.rec.StartRecRecordObserver;
import com.garlatra.ycsdk.observer.rec.UploadRecRecordObserver;
import com.garlatra.ycsdk.observer.statistics.DownloadStatisticsObserver;
import com.garlatra.ycsdk.observer.statistics.LoginStatisticsObserver;
import com.garlatra.ycsdk.observer.statistics.RegisterStatisticsObserver;
import com.garlatra.ycsdk.observer.statistics.TransactionStatisticsObserver;
import com.garlatra.ycsdk.observer.twitter.TwitterShareObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IObbCallback1;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;
import com.garlatra.ycsdk.ycsdkinterface.IVoiceListener;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAppFlyer;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAwardCallBack;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKCollection;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKExit;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebook;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebookListener;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKForeignCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKJPCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKLifeCycle;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKNetwork;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPartyTrack;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPermissionCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRec;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRecCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKStatistics;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKTokenCheck;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKTwitter;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKUserListener;
import com.garlatra.ycsdk.ycsdkstep.YCSDKFloatStep;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

import java.util.Map;

import io.reactivex.Observable;
import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTLifeCycle;

/**
 * The YC SDK facade. Each call wraps its arguments in an item or model and hands it to the
 * observer of the same name, which does the work through the roundtable plugins; calls that
 * carry nothing emit "" as a trigger. Results reach the game through the listeners it passed in.
 */
public class YCSDK implements IYCSDK, IYCSDKLifeCycle, IYCSDKCollection, IYCSDKRec, IYCSDKFacebook,
        IYCSDKAppFlyer, IYCSDKStatistics, IYCSDKPartyTrack, IYCSDKTwitter, IYCSDKNetwork {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees either null or a
     * fully constructed object.
     */
    private static volatile YCSDK instance;

    /**
     * Shared singleton: the language set here and the visitor flag and activity read here live on
     * it, so other code sees the same values.
     */
    private final YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;

    /**
     * Null until setAwardCallBack runs; getAwardCallBack answers it as stored.
     */
    private IYCSDKAwardCallBack awardCallBack = null;

    private YCSDK() {
    }

    /**
     * Double-checked locking: after the first creation the unlocked check returns at once, and the
     * second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static YCSDK getInstance() {
        if (instance == null) {
            synchronized (YCSDK.class) {
                if (instance == null) {
                    instance = new YCSDK();
                }
            }
        }
        return instance;
    }

    /*----------------------------- application -----------------------------*/

    public void attachBaseContext(Context base, Application application) {
        // Base context and application go to the observer's constructor, so only the empty trigger
        // string passes through Observable.just.
        Observable.just("").subscribe(new AttachBaseContextObserver(base, application).getObserver());
    }

    /**
     * The SDK's application setup (plugins, sdk.xml settings), before any activity.
     */
    public void initApplication(Application application) {
        // Here the application itself is the emitted item, so a null application makes
        // Observable.just throw NullPointerException before the observer runs.
        Observable.just(application).subscribe(new InitApplicationObserver().getObserver());
    }

    public void applicationOnConfigurationChanged(Configuration newConfig, Application application) {
        // The new configuration and the application both ride in the observer's constructor,
        // whereas the activity-level onConfigurationChanged emits the configuration itself.
        Observable.just("").subscribe(new AppOnConfigurationChangedObserver(newConfig, application).getObserver());
    }

    public void onLowMemory(Application application) {
        // Emits the application, so it cannot be null; the observer is created fresh for each call
        // and takes no constructor arguments.
        Observable.just(application).subscribe(new OnLowMemoryObserver().getObserver());
    }

    public void onTrimMemory(Application application, int level) {
        // The level is carried by the observer, while onLowMemory and onTerminate emit the
        // application instead.
        Observable.just("").subscribe(new OnTrimMemoryObserver(application, level).getObserver());
    }

    public void onTerminate(Application application) {
        Observable.just(application).subscribe(new OnTerminateObserver().getObserver());
    }

    /*----------------------------- activity and lifecycle -----------------------------*/

    /**
     * The host's first call, after the application's setup.
     */
    public void setActivity(Activity activity) {
        // The activity is emitted, so it must not be null.
        Observable.just(activity).subscribe(new SetActivityObserver().getObserver());
    }

    public void onCreate(Activity activity) {
        Observable.just(activity).subscribe(new OnCreateObserver().getObserver());
    }

    public void doSetDebug(boolean isDebug) {
        // Applied at once on YCLog, without an observer or the isExec check.
        YCLog.setDebug(isDebug);
    }

    @Override
    public void onStart() {
        // The no-argument lifecycle calls all emit an empty trigger to their observer; onDestroy
        // alone goes straight to RTLifeCycle.
        Observable.just("").subscribe(new OnStartObserver().getObserver());
    }

    @Override
    public void onRestart() {
        Observable.just("").subscribe(new OnRestartObserver().getObserver());
    }

    @Override
    public void onResume() {
        Observable.just("").subscribe(new OnResumeObserver().getObserver());
    }

    @Override
    public void onPause() {
        Observable.just("").subscribe(new OnPauseObserver().getObserver());
    }

    @Override
    public void onStop() {
        Observable.just("").subscribe(new OnStopObserver().getObserver());
    }

    /**
     * No observer serves onDestroy; the event goes to the plugins the same way the others do.
     */
    @Override
    public void onDestroy() {
        // When YCUtil.isExec() is false the destroy event is dropped.
        if (YCUtil.isExec()) {
            RTLifeCycle.INSTANCE.doLiveEvent("onDestroy");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The intent is emitted, so a null intent makes Observable.just throw before the observer
        // runs.
        Observable.just(intent).subscribe(new OnNewIntentObserver().getObserver());
    }

    @Override
    public void onBackPressed() {
        Observable.just("").subscribe(new OnBackPressedObserver().getObserver());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Observable.just(newConfig).subscribe(new OnConfigurationChangedObserver().getObserver());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and a possibly null data Intent go to the observer's
        // constructor, so nothing but the trigger passes Observable.just.
        Observable.just("").subscribe(new OnActivityResultObserver(requestCode, resultCode, data).getObserver());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission and grant arrays stay paired by index as Android delivers them and are
        // handed over together.
        Observable.just("").subscribe(new OnRequestPermissionsResultObserver(requestCode, permissions, grantResults).getObserver());
    }

    /*----------------------------- splash and init -----------------------------*/

    public void doSplash(Activity activity, GameSplashInfo splashInfo) {
        // Passes a null callback, which is accepted because the callback goes to the observer's
        // constructor rather than through Observable.just.
        doSplash(activity, splashInfo, null);
    }

    @Override
    public void doSplash(Activity activity, GameSplashInfo splashInfo, ISplashCallback callback) {
        // Activity and splash info are wrapped in one InitSdkDataModel, so the emitted item is
        // never null even when they are.
        Observable.just(new InitSdkDataModel(activity, splashInfo)).subscribe(new DoSplashObserver(callback).getObserver());
    }

    @Override
    public void doCloseSplash() {
        // Carries nothing: the close-splash observer is triggered by the empty string alone.
        Observable.just("").subscribe(new CloseSplashOberser().getObserver());
    }

    /**
     * Init with splash: permission check, then the splash and every plugin with empty params.
     */
    @Override
    public void doInit(Activity activity, GameSplashInfo splashInfo, IYCSDKUserListener listener) {
        // The splash variant is the only doInit served by InitSdkDataObserver; the three others
        // wrap their arguments the same way but go to DoInitObserver.
        Observable.just(new InitSdkDataModel(activity, splashInfo, listener)).subscribe(new InitSdkDataObserver().getObserver());
    }

    public void doInit(Activity activity, IYCSDKUserListener listener) {
        // Example: doInit(activity, listener) builds InitSdkDataModel(activity, listener) with no
        // params or plugin name and hands it to DoInitObserver.
        Observable.just(new InitSdkDataModel(activity, listener)).subscribe(new DoInitObserver().getObserver());
    }

    public void doInit(Activity activity, IYCSDKUserListener listener, Map<String, Object> params) {
        Observable.just(new InitSdkDataModel(activity, listener, params)).subscribe(new DoInitObserver().getObserver());
    }

    /**
     * Initialises only the named plugin.
     */
    public void doInit(String pluginName, Activity activity, IYCSDKUserListener listener, Map<String, Object> params) {
        // Same path as the other overloads, with the plugin name as the model's first argument.
        Observable.just(new InitSdkDataModel(pluginName, activity, listener, params)).subscribe(new DoInitObserver().getObserver());
    }

    @Override
    public void doInitLuaProxy(String[] params) {
        // The params array itself is emitted, so it must not be null; its elements are not checked
        // here.
        Observable.just(params).subscribe(new DoInitLuaProxyObserver().getObserver());
    }

    public void setJPCallback(IYCSDKJPCallback callback) {
        // The callback is emitted, so it must not be null; setForeignCallback follows the same
        // rule.
        Observable.just(callback).subscribe(new SetJPCallbackObserver().getObserver());
    }

    public void setForeignCallback(IYCSDKForeignCallback callback) {
        Observable.just(callback).subscribe(new SetForeignCallBackObserver().getObserver());
    }

    /**
     * The language the player chose, sent as "local" to the server by the international channel.
     */
    @Override
    public void setLanguage(String language) {
        // Written straight to the shared user info, with no observer and no isExec check, so later
        // readers of userInfo see it at once.
        userInfo.setGjLanguageName(language);
    }

    /**
     * A game-given server domain, tried before the one in sdk.xml.
     */
    @Override
    public void setDomain(String domain) {
        // The domain is emitted, so a null domain throws rather than reaching the observer.
        Observable.just(domain).subscribe(new SetDomainObserver().getObserver());
    }

    /**
     * Asks the plugins to check the given domain information.
     */
    @Override
    public void checkDomain(String url) {
        if (YCUtil.isExec()) {
            // Builds the check event and runs it with exec; nothing happens when YCUtil.isExec()
            // is false.
            RTEvent.INSTANCE.checkDomain(url).exec();
        }
    }

    public void doCheckVersion() {
        // The update observer gets the activity from RTGlobal when YCUtil.isExec() is true,
        // otherwise the one kept in userInfo; the version request's own observable supplies the
        // items.
        new VersionRequestObservable().getObservable()
                .subscribe(new GameUpdateObserver(YCUtil.isExec() ? RTGlobal.INSTANCE.getActivity() : userInfo.getActivity()).getObserver());
    }

    /**
     * The game stops after an error it cannot recover from (异常退出).
     */
    public void doErrorStorage() {
        YCLog.i("YC", "error exit");
        YCUtil.exitGame();
    }

    /*----------------------------- account -----------------------------*/

    /**
     * Channel login for the server the game has set, if any.
     */
    @Override
    public void doLogin() {
        // The server id comes from RTGlobal's game info only when YCUtil.isExec() is true, else
        // ""; a null id is also turned into "" because Observable.just would reject null.
        String serverId = YCUtil.isExec() ? RTGlobal.INSTANCE.getGameInfo().getServerID() : "";
        Observable.just(serverId == null ? "" : serverId).subscribe(new LoginObserver().getObserver());
    }

    /**
     * Logs the channel account into the YC server (login.do) for the given server.
     */
    @Override
    public void loginGame(String serverId) {
        // Unlike doLogin, the server id is passed to the request observable, and the login request
        // observer consumes what that request emits.
        new LoginRequestObservable(serverId).getObservable().subscribe(new LoginRequestObserver().getObserver());
    }

    /**
     * Japanese lead-code login.
     */
    public void login(String uid, String pwd) {
        // Id and password go to the observer's constructor, so an empty trigger is all that is
        // emitted.
        Observable.just("").subscribe(new JPLoginObserver(uid, pwd).getObserver());
    }

    @Override
    public void doLogout() {
        // Logout carries no data; the trigger string starts the observer.
        Observable.just("").subscribe(new LogoutObserver().getObserver());
    }

    /**
     * The game's token check answer (JSON with code and msg): an invalid token logs out.
     */
    public void doCheckTokenFailed(String tokenJson, IYCSDKTokenCheck checkCallBack) {
        // The token JSON is emitted as is and must not be null; the callback travels in the
        // observer's constructor.
        Observable.just(tokenJson).subscribe(new CheckTokenObserver(checkCallBack).getObserver());
    }

    /**
     * Guest to regular account, chosen by the player (not forced).
     */
    public void tryChange() {
        // Chooses the activity as doCheckVersion does and passes the int value of
        // YCSDKForceType.NOT_FORCE rather than the enum.
        Observable.just("").subscribe(new OpenTouristChangeViewObserver(
                YCUtil.isExec() ? RTGlobal.INSTANCE.getActivity() : userInfo.getActivity(),
                YCSDKForceType.NOT_FORCE.getValue()).getObserver());
    }

    public void doShowUserHome() {
        // User centre, announcement and logout all run their observers on an empty trigger; only
        // the float step is emitted.
        Observable.just("").subscribe(new UserCenterObserver().getObserver());
    }

    public void doShowFloat(YCSDKFloatStep step) {
        // The float step enum value is the emitted item.
        Observable.just(step).subscribe(new FloatObserver().getObserver());
    }

    public void doShowAnnouncement() {
        Observable.just("").subscribe(new AnnouncementObserver().getObserver());
    }

    @Override
    public void doShowAntiAddictionQuery(YCSDKForceType forceType) {
        // The visitor flag is read from userInfo at call time and fixed in the observer together
        // with the force type.
        Observable.just("").subscribe(new AntiAddictionQueryObserver(userInfo.getVisitorToUser(), forceType).getObserver());
    }

    @Override
    public void doShowRealNameRegister(YCSDKForceType forceType) {
        // Unlike the anti-addiction query, no visitor flag is read; only the force type is passed.
        Observable.just("").subscribe(new RealNameRegisterObserver(forceType).getObserver());
    }

    public void doCertificationState(String age) {
        // The age string is the emitted item, so null is not accepted.
        Observable.just(age).subscribe(new CertificationStateObserver().getObserver());
    }

    /*----------------------------- pay and role -----------------------------*/

    /**
     * Creates the order on the YC server (createOrder.do), then pays through the channel.
     */
    @Override
    public void doPay(GamePayInfo payInfo) {
        // The order request comes from PayRequestObservable, and the same payInfo is given to the
        // observer too, so the observer holds the game's pay info alongside whatever the request
        // emits.
        new PayRequestObservable(payInfo).getObservable().subscribe(new PayRequestObserver(payInfo).getObserver());
    }

    @Override
    public void doUpdataGameRoleInfo(YCSDKGameStep step, GameRoleInfo info) {
        // Step and role info are wrapped in one model, which is emitted.
        Observable.just(new UpdateGameInfoModel(step, info)).subscribe(new UpdateGameInfoObserver().getObserver());
    }

    public void doUpdataScore(String userScore, String topId) {
        // Score and top id go to the observer as given, with no parsing here.
        Observable.just("").subscribe(new UpdateScoreObserver(userScore, topId).getObserver());
    }

    /*----------------------------- share and invite -----------------------------*/

    @Override
    public void doShare(String title, String msg, String url, String imgUrl, IShareCallback callback) {
        // All share fields and the callback go through the observer's constructor.
        Observable.just("").subscribe(new ShareObserver(title, msg, url, imgUrl, callback).getObserver());
    }

    public void invite(String title, String content, String imagePath, String name, String secret, String url, String key, String wxFlag) {
        // The eight invite strings reach the observer in the order given here.
        Observable.just("").subscribe(new InviteObserver(title, content, imagePath, name, secret, url, key, wxFlag).getObserver());
    }

    @Override
    public void twitterShare(String content, IShareCallback callback) {
        // The content string is emitted and must not be null; the callback goes to the observer.
        Observable.just(content).subscribe(new TwitterShareObserver(callback).getObserver());
    }

    @Override
    public void twitterLogin() {
        if (YCUtil.isExec()) {
            // Goes straight to RTEvent and is skipped entirely when YCUtil.isExec() is false.
            RTEvent.INSTANCE.twitterLogin().exec();
        }
    }

    /*----------------------------- exit -----------------------------*/

    @Override
    public void doExit(IYCSDKExit exit) {
        // The exit listener is the emitted item, so it must not be null.
        Observable.just(exit).subscribe(new ExitGameObserver().getObserver());
    }

    /*----------------------------- permission and obb -----------------------------*/

    public void doCheckPermission(String[] permissions, IYCSDKPermissionCallback callback) {
        // Permissions array and callback both travel in the observer.
        Observable.just("").subscribe(new CheckPermissionObserver(permissions, callback).getObserver());
    }

    @Override
    public void checkObb(Activity activity, IObbCallback1 callback) {
        // The second constructor argument is always null from this entry point.
        Observable.just("").subscribe(new CheckObbObserver(activity, null, callback).getObserver());
    }

    /*----------------------------- voice -----------------------------*/

    @Override
    public void doVoiceRecordStart(String path, IVoiceListener listener) {
        // Every voice call emits an empty trigger and gives its paths, URLs, key and listener to
        // its observer's constructor.
        Observable.just("").subscribe(new VoiceRecordStartObserver(path, listener).getObserver());
    }

    @Override
    public void doVoiceRecordStop() {
        // Stopping a recording carries no argument; the observer gets only the trigger, as with
        // doVoicePlayStop.
        Observable.just("").subscribe(new VoiceRecordStopObserver().getObserver());
    }

    @Override
    public void doVoiceUpload(String uploadUrl, IVoiceListener listener) {
        Observable.just("").subscribe(new VoiceUploadObserver(uploadUrl, listener).getObserver());
    }

    @Override
    public void doVoiceDownload(String path, String downloadUrl, IVoiceListener listener) {
        Observable.just("").subscribe(new VoiceDownloadObserver(path, downloadUrl, listener).getObserver());
    }

    @Override
    public void doVoicePlay(String path, IVoiceListener listener) {
        Observable.just("").subscribe(new VoicePlayObserver(path, listener).getObserver());
    }

    @Override
    public void doVoicePlayStop() {
        Observable.just("").subscribe(new VoicePlayStopObserver().getObserver());
    }

    @Override
    public void doVoiceTranslate(String key, IVoiceListener listener) {
        // The translation key goes to the observer together with the listener.
        Observable.just("").subscribe(new VoiceTranslateObserver(key, listener).getObserver());
    }

    /*----------------------------- screen recording -----------------------------*/

    @Override
    public void startRecRecord(String path, String env) {
        // Path and env go to the observer, while stopping and cancelling bypass observers and
        // depend on YCUtil.isExec().
        Observable.just("").subscribe(new StartRecRecordObserver(path, env).getObserver());
    }

    @Override
    public void stopRecRecord() {
        if (YCUtil.isExec()) {
            RTEvent.INSTANCE.stopRecRecord().exec();
        }
    }

    @Override
    public void uploadRecRecord(String uploadUrl, String nativePath, IYCSDKRecCallback callback) {
        // Upload URL, native path and callback all reach the observer's constructor.
        Observable.just("").subscribe(new UploadRecRecordObserver(uploadUrl, nativePath, callback).getObserver());
    }

    @Override
    public void cancelRecUpload(String handle) {
        if (YCUtil.isExec()) {
            // The handle is passed through to RTEvent unchanged.
            RTEvent.INSTANCE.cancelRecUpload(handle).exec();
        }
    }

    /*----------------------------- collection -----------------------------*/

    @Override
    public void collectApplication(String jsonInfo) {
        // The JSON text is emitted, so null throws; the other collect calls emit an empty trigger
        // and carry their fields in the observer.
        Observable.just(jsonInfo).subscribe(new CollectApplicationObserver().getObserver());
    }

    @Override
    public void collectGameBehaviour(String eventType, String moduleId, String pageId, String buttonId, String extraParams,
                                     String type, String errorCode, String errorInfo, String url, String funnel) {
        // Ten strings, passed to the observer in this exact order.
        Observable.just("").subscribe(new CollectGameBehaviourObserver(eventType, moduleId, pageId, buttonId, extraParams,
                type, errorCode, errorInfo, url, funnel).getObserver());
    }

    @Override
    public void collectGameDownload(String eventType, String patchId, String processState, String errorCode,
                                    String errorInfo, String url, String extraParams) {
        // Seven strings reach the observer in this order.
        Observable.just("").subscribe(new CollectGameDownloadObserver(eventType, patchId, processState, errorCode,
                errorInfo, url, extraParams).getObserver());
    }

    @Override
    public void collectGameStart(String eventId, String startUpType, String errorCode, String errorInfo, String url, String extraParams) {
        // Six strings are handed over in order, event id first.
        Observable.just("").subscribe(new CollectGameStartObserver(eventId, startUpType, errorCode, errorInfo, url, extraParams).getObserver());
    }

    @Override
    public void networkError(String errorCode, String errorInfo, String url) {
        // Error code, info and URL go to the observer; nothing is emitted but the trigger.
        Observable.just("").subscribe(new NetworkErrorObserver(errorCode, errorInfo, url).getObserver());
    }

    /**
     * Reports a game state id (a number) to GAM, stamped with the current time.
     */
    @Override
    public void reportEventToGam(String status) {
        if (YCUtil.isExec()) {
            // The status must parse as an int: "3" becomes 3, while a non-numeric text such as
            // "3a" throws NumberFormatException out of this call; when YCUtil.isExec() is false
            // nothing is parsed.
            RTEvent.INSTANCE.reportEventToGam(Integer.parseInt(status), "").exec();
        }
    }

    /*----------------------------- facebook -----------------------------*/

    @Override
    public void setFacebookListener(IYCSDKFacebookListener listener) {
        // The listener is emitted, so it must not be null.
        Observable.just(listener).subscribe(new SetFacebookListenerObserver().getObserver());
    }

    @Override
    public void fbLogin() {
        if (YCUtil.isExec()) {
            // Login and friend-list requests go straight to RTEvent and do nothing when
            // YCUtil.isExec() is false.
            RTEvent.INSTANCE.fbLogin().exec();
        }
    }

    @Override
    public void requestFbFriendList() {
        if (YCUtil.isExec()) {
            RTEvent.INSTANCE.requestFbFriendList().exec();
        }
    }

    @Override
    public void inviteFbFriends(String appLink, String imageUrl) {
        Observable.just("").subscribe(new InviteFbFriendsObserver(appLink, imageUrl).getObserver());
    }

    @Override
    public void faceBookShare(String title, String imgUrl, String url, IShareCallback callback) {
        // Title, image URL, link and callback all go to the share observer's constructor.
        Observable.just("").subscribe(new FbShareObserver(title, imgUrl, url, callback).getObserver());
    }

    @Override
    public void doFBLevelEvent(String level) {
        // The level string is emitted, unlike the purchase and registration events, which emit a
        // trigger.
        Observable.just(level).subscribe(new FbLevelEventObserver().getObserver());
    }

    @Override
    public void doFBPurchaseEvent(String price, String currency) {
        Observable.just("").subscribe(new FbPurchaseEventObserver(price, currency).getObserver());
    }

    @Override
    public void doFBRegisterCompletedEvent() {
        Observable.just("").subscribe(new FbRegCompletedEventObserver().getObserver());
    }

    /*----------------------------- appsflyer -----------------------------*/

    @Override
    public void appflyerTrackLoginEvent() {
        Observable.just("").subscribe(new AppflyerLoginEventObserver().getObserver());
    }

    @Override
    public void appflyerTrackLevelEvent(String level) {
        // Level, self-defined event name and update content id are emitted directly, so none of
        // them may be null; the other tracking calls emit an empty trigger.
        Observable.just(level).subscribe(new AppflyerLevelEventObserver().getObserver());
    }

    @Override
    public void appflyerTrackPurchaseEvent(String money, Object contentType, Object contentId, Object currency) {
        // Only money is typed as a String; content type, id and currency are passed as plain
        // objects to the observer.
        Observable.just("").subscribe(new AppflyerPurchaseEventObserver(money, contentType, contentId, currency).getObserver());
    }

    @Override
    public void appflyerTrackSelfDefine(String eventName) {
        Observable.just(eventName).subscribe(new AppflyerSelfDefineEventObserver().getObserver());
    }

    @Override
    public void appflyerTrackCompleteRegistration() {
        Observable.just("").subscribe(new AppflyerCompleteRegistrationEventObserver().getObserver());
    }

    /**
     * Tracked as the self-defined event "createRole".
     */
    @Override
    public void appflyerTrackCreateRoleEvent() {
        appflyerTrackSelfDefine("createRole");
    }

    @Override
    public void appflyerTrackUpdate(String contentId) {
        Observable.just(contentId).subscribe(new AppflyerUpdateEventObserver().getObserver());
    }

    @Override
    public String appFlyerGetAppflyerUnigueId() {
        // Answers "" when YCUtil.isExec() is false, otherwise RTEvent's id, returned directly
        // without an observer.
        return YCUtil.isExec() ? RTEvent.INSTANCE.getUnigueId() : "";
    }

    /*----------------------------- statistics -----------------------------*/

    @Override
    public void statisticsLogin(LoginModel model) {
        // Each statistics model is the emitted item, so a null model throws in Observable.just
        // before any observer runs.
        Observable.just(model).subscribe(new LoginStatisticsObserver().getObserver());
    }

    @Override
    public void statisticsRegister(RegisterModel model) {
        // Register, transaction and download models follow the same rule as the login model.
        Observable.just(model).subscribe(new RegisterStatisticsObserver().getObserver());
    }

    @Override
    public void statisticsTransaction(TransactionModel model) {
        Observable.just(model).subscribe(new TransactionStatisticsObserver().getObserver());
    }

    @Override
    public void statisticsDownload(DownloadModel model) {
        Observable.just(model).subscribe(new DownloadStatisticsObserver().getObserver());
    }

    /*----------------------------- party track -----------------------------*/

    @Override
    public void doPartyLogin(String loginId) {
        // Login, register and level ids are emitted; the custom, buy, param, ad-id and ad-optimize
        // calls emit a trigger and carry their values in the observer.
        Observable.just(loginId).subscribe(new PartyLoginEventObserver().getObserver());
    }

    @Override
    public void doPartyRegister(String signInId) {
        Observable.just(signInId).subscribe(new PartyRegisterEventObserver().getObserver());
    }

    @Override
    public void doPartyCustomEvent(String key, String value) {
        Observable.just("").subscribe(new PartyCustomEventObserver(key, value).getObserver());
    }

    @Override
    public void doPartyLevel(String levelId) {
        Observable.just(levelId).subscribe(new PartyLevelEventObserver().getObserver());
    }

    @Override
    public void doPartyBuy(String itemName, String itemPrice, String currency) {
        // Item name, price and currency stay strings; no number parsing happens here, unlike
        // reportEventToGam.
        Observable.just("").subscribe(new PartyBuyEventObserver(itemName, itemPrice, currency).getObserver());
    }

    @Override
    public void doPartyCustomParam(String key, String value) {
        Observable.just("").subscribe(new PartyCustomParamEventObserver(key, value).getObserver());
    }

    @Override
    public void doPartySetGooglePlayAdId(String adId, boolean flag) {
        // The boolean flag travels beside the ad id in the observer.
        Observable.just("").subscribe(new PartySetGooglePlayAdIdEventObserver(adId, flag).getObserver());
    }

    @Override
    public void doPartyDisableAdOptimize() {
        Observable.just("").subscribe(new PartyDisableAdOptimizeEventObserver().getObserver());
    }

    /*----------------------------- award (invite ranking) -----------------------------*/

    public IYCSDKAwardCallBack getAwardCallBack() {
        // Answers null until setAwardCallBack has been called.
        return awardCallBack;
    }

    /**
     * Kept here for the answers that come back by method id (role list, errors), and installed on
     * the plugins for the others.
     */
    public void setAwardCallBack(IYCSDKAwardCallBack callBack) {
        // The field is written before emitting, so a null callBack is stored and then makes
        // Observable.just throw.
        this.awardCallBack = callBack;
        Observable.just(callBack).subscribe(new SetAwardCallBackObserver().getObserver());
    }

    public void doActiveInvite(String code, String name) {
        // Packs code then name into a two-element array, the emitted item; either may be null
        // since only the array itself is checked.
        Observable.just(new String[]{code, name}).subscribe(new ActiveInviteObserver().getObserver());
    }

    public void doGetInviteinfo() {
        if (YCUtil.isExec()) {
            // The invite and award queries all bypass observers and are dropped when
            // YCUtil.isExec() is false.
            RTEvent.INSTANCE.getInviteinfo().exec();
        }
    }

    public void doGetAward(String awardData) {
        // The award data string is handed to RTEvent's takeAward unchanged.
        if (YCUtil.isExec()) {
            RTEvent.INSTANCE.takeAward(awardData).exec();
        }
    }

    public void doGetAwardInfo() {
        if (YCUtil.isExec()) {
            // Returns with nothing done when YCUtil.isExec() is false, like the other award
            // queries.
            RTEvent.INSTANCE.getAwardInfo().exec();
        }
    }

    /**
     * The channel plugin offers the invited role list under method id 100 and answers with the
     * same id (see base.Receiver).
     */
    public void doGetOfflineRoleInfoList() {
        if (YCUtil.isExec()) {
            RTEvent.INSTANCE.callMethod(100).exec();
        }
    }

    /*----------------------------- Korea (Naver) -----------------------------*/

    public void bind() {
        if (YCUtil.isExec()) {
            // Bind, bind-status, forum and post calls run only when YCUtil.isExec() is true.
            RTEvent.INSTANCE.bind().exec();
        }
    }

    public void queryNaverBindStatus() {
        if (YCUtil.isExec()) {
            RTEvent.INSTANCE.queryNaverBindStatus().exec();
        }
    }

    public void openCafeForum() {
        if (YCUtil.isExec()) {
            // Goes straight to RTEvent like the other calls in this section.
            RTEvent.INSTANCE.openCafeForum().exec();
        }
    }

    public void doNaverPostArticle(String imagePath) {
        if (YCUtil.isExec()) {
            // The image path is passed to RTEvent unchanged.
            RTEvent.INSTANCE.naverPostArticle(imagePath).exec();
        }
    }

    /*----------------------------- Japan -----------------------------*/

    public void doFindLeadCode() {
        // Finding and binding the lead code go through observers, while sending mail goes straight
        // to RTEvent.
        Observable.just("").subscribe(new JPFindLeadCodeObserver().getObserver());
    }

    public void doBindLeadCode(String pwd, String confirmPwd) {
        // Both passwords go to the observer's constructor; nothing here compares them.
        Observable.just("").subscribe(new JPBindLeadCodeObserver(pwd, confirmPwd).getObserver());
    }

    public void doJpsendMail(String type) {
        if (YCUtil.isExec()) {
            // The type string is handed on unchanged, only when YCUtil.isExec() is true.
            RTEvent.INSTANCE.sendMail(type).exec();
        }
    }

    /**
     * Patch update of the international channel.
     */
    public void updatePatch() {
        if (YCUtil.isExec()) {
            // Runs through RTEvent only when YCUtil.isExec() is true; otherwise the call returns
            // with nothing done.
            RTEvent.INSTANCE.updatePatch().exec();
        }
    }
}
