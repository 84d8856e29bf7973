/*
 * Builds each host event as a named Command and delivers nothing until exec() runs it. Delivery
 * takes a fresh copy of RTGlobal's plugin map, so plugins added during one loop are reached only
 * by the next event. A plugin that fails is logged, and the others still get the event. A fallback
 * runs only when no target at all was found. Construction has no side effects except in
 * showSplash, which stores the activity at once. The resource, theme, system-service and
 * AppsFlyer-id lookups return their value directly instead of a Command.
 */
package sdk.roundtable.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.annotation.MethodAnnotation;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.base.port.function.IRTBatteryPort;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.base.port.function.IRTFacebook2Port;
import sdk.roundtable.base.port.function.IRTImagePort;
import sdk.roundtable.base.port.function.IRTObbPort;
import sdk.roundtable.base.port.function.IRTSplashFunctionPort;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.BJMShareFlag;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.entity.LoginInfo;
import sdk.roundtable.entity.statistics.DownloadInfo;
import sdk.roundtable.entity.statistics.RegisterInfo;
import sdk.roundtable.entity.statistics.TransactionInfo;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.listener.ISplashCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.ReflectUtil;
import sdk.roundtable.util.Util;

/**
 * Events from the SDK side to the plugins. Each method returns a Command; exec() delivers it on
 * the main thread:
 * - port events to every plugin implementing that port (IRT*Port);
 * - channel events to the channel plugin (RTGlobal.getChannel);
 * - lifecycle-like events to every plugin's hook of the same name;
 * - events no port or hook declares, to the public method of the event's name on the channel (or
 *   on every plugin), so a plugin serves one by having that method.
 * An event nobody serves is logged; where the caller waits for an answer (a callback argument or
 * the host listener) it gets a failure.
 */
public enum RTEvent {

    /**
     * The only instance; every event builder is reached through it.
     */
    INSTANCE;

    /**
     * Result code given to every voice callback in place of a plugin's own result when no voice
     * plugin exists.
     */
    private static final int VOICE_ERROR = 101;

    /**
     * Captured once when the enum is created; routes read the plugins, channel and listeners from
     * this shared state at exec time, not when the Command is built.
     */
    private final RTGlobal rtGlobal = RTGlobal.INSTANCE;

    /**
     * A prepared event; exec() delivers it.
     */
    public static final class Command {
        private final String name;
        private final Runnable action;

        /**
         * Package-private, so only RTEvent's builders create Commands; name labels every log line
         * about this event.
         */
        Command(String name, Runnable action) {
            this.name = name;
            this.action = action;
        }

        /**
         * On the main looper the action runs inline, so events exec'd there are delivered in call
         * order. From another thread it is posted and exec() returns before the action runs, so
         * the caller must not expect its effects yet.
         */
        public void exec() {
            Runnable run = () -> {
                // Catches what the routes leave uncaught, such as an exception from the channel
                // route, initApplication or checkPermission, and LinkageError when a plugin's
                // class cannot be loaded, so one bad event is logged instead of crashing the main
                // thread.
                try {
                    action.run();
                } catch (Exception | LinkageError e) {
                    LogProxy.i("event " + name + " failed : " + e);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                // The posted Runnable runs after the messages already queued on the main looper.
                new Handler(Looper.getMainLooper()).post(run);
            }
        }
    }

    /**
     * Typed single-target action used by the port, hook and channel routes; it declares no checked
     * exceptions, so reflective calls go through invoke instead.
     */
    private interface Call<T> {
        void on(T target);
    }

    /*************************** routing ***************************/

    private List<RTPlugin> plugins() {
        // Copies the map's values on every call, so a plugin registered or removed while a loop
        // runs does not disturb that loop; the order is the map's own iteration order.
        return new ArrayList<>(rtGlobal.getPlugins().values());
    }

    /**
     * To every plugin implementing the port; none: orElse.
     */
    private <P> Command port(final String name, final Class<P> port, final Call<P> call, final Runnable orElse) {
        // The isInstance checks run at exec time against the current plugins. A plugin that throws
        // is logged and the rest still receive the event. served is already true before the call,
        // so a failing plugin still counts as serving it and orElse is skipped.
        return new Command(name, () -> {
            boolean served = false;
            for (RTPlugin plugin : plugins()) {
                if (port.isInstance(plugin)) {
                    served = true;
                    try {
                        call.on(port.cast(plugin));
                    } catch (Exception | LinkageError e) {
                        LogProxy.i(plugin.getTitle() + " " + name + " failed : " + e);
                    }
                }
            }
            if (!served) {
                unserved(name, orElse);
            }
        });
    }

    /**
     * To every plugin's hook.
     */
    private Command all(final String name, final Call<RTPlugin> call) {
        // There is no fallback here: with zero plugins a hook event does nothing.
        return new Command(name, () -> each(name, call));
    }

    /**
     * Shared by the hook route and by Commands that do their own work first (initApplication,
     * attachBaseContext); each plugin is isolated by its own catch.
     */
    private void each(String name, Call<RTPlugin> call) {
        for (RTPlugin plugin : plugins()) {
            try {
                call.on(plugin);
            } catch (Exception | LinkageError e) {
                LogProxy.i(plugin.getTitle() + " " + name + " failed : " + e);
            }
        }
    }

    /**
     * To the channel plugin; none: orElse.
     */
    private Command channel(final String name, final Call<RTForeignChannelPlugin> call, final Runnable orElse) {
        // Unlike port and named, this route has no catch of its own: an exception from the channel
        // propagates to Command.exec, which logs it, and orElse does not run in that case.
        return new Command(name, () -> {
            RTForeignChannelPlugin channel = rtGlobal.getChannel();
            if (channel != null) {
                call.on(channel);
            } else {
                unserved(name, orElse);
            }
        });
    }

    /**
     * To the public method named after the event, on the channel only or on every plugin.
     */
    private Command named(final String name, final boolean channelOnly, final Runnable orElse, final Object... args) {
        // Example: login(uid, pwd) checks only the channel for a public method named login that
        // ReflectUtil.findMethod accepts for the two String arguments; a channel without one runs
        // loginError. With channelOnly false, every plugin whose class has a matching method is
        // called, in map order.
        return new Command(name, () -> {
            boolean served = false;
            for (RTPlugin plugin : plugins()) {
                // Compared by identity with RTGlobal's current channel. When no channel is set,
                // every plugin is skipped, so a channel-only event falls through to orElse.
                if (channelOnly && plugin != rtGlobal.getChannel()) {
                    continue;
                }
                Method method = ReflectUtil.findMethod(plugin.getClass(), name, args);
                if (method != null) {
                    // Set before invoking, so a method that throws still counts as served and
                    // suppresses orElse.
                    served = true;
                    invoke(plugin, method, args);
                }
            }
            if (!served) {
                unserved(name, orElse);
            }
        });
    }

    /**
     * Reflective failures are caught as well; an InvocationTargetException wrapping the plugin's
     * own exception is logged as it is, without unwrapping.
     */
    private static void invoke(RTPlugin plugin, Method method, Object... args) {
        try {
            method.invoke(plugin, args);
        } catch (Exception | LinkageError e) {
            LogProxy.i(plugin.getTitle() + " " + method.getName() + " failed : " + e);
        }
    }

    /**
     * Always logs; orElse is null for fire-and-forget events where the caller waits for nothing.
     */
    private static void unserved(String name, Runnable orElse) {
        LogProxy.i("no plugin serves " + name);
        if (orElse != null) {
            orElse.run();
        }
    }

    /**
     * Logs and returns null when the host has set no listener; every caller checks for null before
     * reporting.
     */
    private ICallback listener() {
        ICallback listener = rtGlobal.getListener();
        if (listener == null) {
            LogProxy.i("no listener set");
        }
        return listener;
    }

    /*************************** application ***************************/

    /**
     * Sets the application (reading sdk.xml and creating the plugins) and runs each plugin's
     * initApplication once.
     */
    public Command initApplication(final Application application) {
        // The order matters: the hooks iterate RTGlobal's plugin map only after setApplication has
        // run.
        return new Command("initApplication", () -> {
            rtGlobal.setApplication(application);
            each("initApplication", p -> p.applicationOnce(application));
        });
    }

    public Command attachBaseContext(final Application application, final Context base) {
        return new Command("attachBaseContext", () -> {
            // Only the first base context is kept, so a later call does not replace it; plugins
            // still receive every call.
            if (rtGlobal.getContext() == null) {
                rtGlobal.setContext(base);
            }
            each("attachBaseContext", p -> p.attachBaseContext(application, base));
        });
    }

    /**
     * The application argument is not passed on; plugins get only the configuration, as with the
     * memory and terminate hooks below.
     */
    public Command applicationOnConfigurationChanged(Application application, final Configuration configuration) {
        return all("applicationOnConfigurationChanged", p -> p.applicationOnConfigurationChanged(configuration));
    }

    public Command onLowMemory(Application application) {
        return all("onLowMemory", p -> p.onLowMemory());
    }

    public Command onTerminate(Application application) {
        return all("onTerminate", p -> p.onTerminate());
    }

    public Command onTrimMemory(Application application, final int level) {
        return all("onTrimMemory", p -> p.onTrimMemory(level));
    }

    /**
     * Read from the application's base context (the application's own getResources may come here).
     */
    public Resources getResources(Application application) {
        return application.getBaseContext().getResources();
    }

    /**
     * Same base-context reading as getResources. These three return at once rather than as
     * Commands because the caller needs the value now.
     */
    public Resources.Theme getTheme(Application application) {
        return application.getBaseContext().getTheme();
    }

    public Object getSystemService(Application application, String name) {
        return application.getBaseContext().getSystemService(name);
    }

    /*************************** activity, init ***************************/

    /**
     * The activity is created (RTGlobal.setActivity first): each plugin's initApplication once,
     * then onCreate with its parameters; battery plugins start listening.
     */
    public Command onCreate() {
        // Runs in one pass per plugin. applicationOnce comes first, skipped while no application
        // is set. Then onCreate gets the params RTGlobal holds under the plugin's title, and then
        // the battery registration follows. A failure at any step skips the remaining steps for
        // that plugin only.
        return all("onCreate", p -> {
            if (rtGlobal.getApplication() != null) {
                p.applicationOnce(rtGlobal.getApplication());
            }
            p.onCreate(rtGlobal.getPluginParams(p.getTitle()));
            if (p instanceof IRTBatteryPort) {
                ((IRTBatteryPort) p).registerBattery();
            }
        });
    }

    /**
     * Inits the plugin of that title with the game's params and its own (which win); the host
     * hears initSuccess once every plugin asked has finished, initError at the first failure.
     */
    public Command initPluginsLua(final String title, final Params params) {
        return new Command("initPluginsLua", () -> initPlugin(title, params));
    }

    /**
     * Inits the plugins named by the game's script proxy (all of them when none is named).
     */
    public Command initLuaProxy(final String[] titles) {
        // A null or empty array means every registered plugin, in keySet order. Each plugin gets
        // empty game params, so only its own configured params apply; a title repeated in the
        // array goes through initPlugin twice.
        return new Command("initLuaProxy", () -> {
            List<String> list = new ArrayList<>();
            if (titles != null) {
                for (String title : titles) list.add(title);
            }
            if (list.isEmpty()) {
                list.addAll(rtGlobal.getPlugins().keySet());
            }
            for (String title : list) {
                initPlugin(title, new Params());
            }
        });
    }

    /**
     * An unknown title reports initError at once. Otherwise RTManageEvent records the start before
     * either path, so the plugin is known as started before any finish can be reported for it.
     */
    private void initPlugin(String title, Params gameParams) {
        RTPlugin plugin = rtGlobal.getPlugins().get(title);
        if (plugin == null) {
            LogProxy.i("no plugin " + title);
            ICallback listener = listener();
            if (listener != null) listener.initError("no plugin " + title);
            return;
        }
        RTManageEvent.INSTANCE.initStarted(plugin);
        // initSuccess receives only the game params, not the merged set built below.
        if (plugin.isInit()) {
            // already done: counts as finished without a second SDK init
            plugin.initSuccess(gameParams);
            return;
        }
        // Merged in two steps so the plugin's own configuration overwrites the game's keys: game
        // {channel:a, debug:1} plus plugin {channel:b} gives {channel:b, debug:1}.
        Params params = new Params();
        params.setParams(gameParams);
        params.setParams(rtGlobal.getPluginParams(title));
        try {
            // An init that throws becomes a failed initFinish carrying the exception text under
            // msg, so the failure reaches RTManageEvent and the host rather than only the log.
            plugin.init(params);
        } catch (Exception | LinkageError e) {
            LogProxy.i(title + " init failed : " + e);
            Params error = new Params();
            error.put("msg", String.valueOf(e));
            RTManageEvent.INSTANCE.initFinish(plugin, error, false);
        }
    }

    /*************************** splash ***************************/

    /**
     * Asks for the channel's splash images: success(landscape[], portrait[]). No channel here
     * supplies any, so both lists are empty and the game's and the default images are shown.
     */
    public Command startSplashHandler(final ICommonCallBack callBack, Params params) {
        // params is not used; callBack is called unconditionally, so it must be non-null, or the
        // exception is only logged by exec.
        return new Command("startSplashHandler", () -> {
            callBack.success(new String[0], new String[0]);
        });
    }

    /**
     * Without a splash plugin there is nothing to show, so the splash is complete at once.
     */
    public Command showSplash(final Activity activity, final ArrayList<String> images, final float seconds, final ISplashCallback callback) {
        // Unlike the other builders, this stores the activity when the Command is created, before
        // exec and even if exec never runs.
        if (activity != null) {
            rtGlobal.setActivity(activity);
        }
        // Every splash plugin shows its own splash. Without one, splashComplete is called
        // directly, so callback must be non-null.
        return port("showSplash", IRTSplashFunctionPort.class, p -> p.showSplash(images, seconds, callback), () -> callback.splashComplete());
    }

    public Command dismissSplash(final String type) {
        return port("dismissSplash", IRTSplashFunctionPort.class, p -> p.dissmissSplash(type), null);
    }

    public Command openSplash() {
        return named("openSplash", true, null);
    }

    public Command closeSplash() {
        return named("closeSplash", true, null);
    }

    /*************************** account ***************************/

    /**
     * The channel login; while its session lasts, the same account is reported again.
     */
    public Command login(final String serverId) {
        // serverId is stored only when it has non-blank text, so a blank id keeps the previous
        // server. When RTGlobal already counts as logged in and RTManageEvent holds an account,
        // that account is replayed through the channel's manageEvent instead of opening the
        // channel login again; otherwise c.login starts a new one.
        return channel("login", c -> {
            if (serverId != null && serverId.trim().length() > 0) {
                rtGlobal.getGameInfo().setServerID(serverId);
            }
            LoginInfo info = RTManageEvent.INSTANCE.getLoginInfo();
            if (rtGlobal.isLogin() && info != null) {
                c.manageEvent().login(info);
            } else {
                c.login();
            }
        }, () -> loginError("no channel login"));
    }

    /**
     * Login with an account transfer code and password.
     */
    public Command login(String uid, String pwd) {
        // This overload looks up a channel method login taking the two arguments by reflection; it
        // never reaches the channel-route login above.
        return named("login", true, () -> loginError("no code login"), uid, pwd);
    }

    private void loginError(String msg) {
        ICallback listener = listener();
        if (listener != null) listener.loginError(msg);
    }

    public Command logout() {
        // Without a channel, RTManageEvent handles the logout alone instead of the event failing.
        return channel("logout", c -> c.logout(), () -> RTManageEvent.INSTANCE.logout());
    }

    public Command beforeLoginRequest() {
        return named("beforeLoginRequest", true, null);
    }

    public Command afterLoginRequest(String response) {
        return named("afterLoginRequest", true, null, response);
    }

    /**
     * The game server confirmed the login: every plugin's gameLoginFinish with its answer.
     */
    public Command gameLoginFinish(final String response) {
        // The response is parsed once per plugin, so each plugin gets its own Params; text that is
        // not a JSON object gives empty Params rather than skipping the hook.
        return all("gameLoginFinish", p -> p.gameLoginFinish(params(response)));
    }

    /**
     * A parse exception is logged and the Params stay empty.
     */
    private static Params params(String json) {
        Params params = new Params();
        try {
            params.setParams(JSON.parseObject(json));
        } catch (Exception e) {
            LogProxy.i("not a json object : " + json);
        }
        return params;
    }

    public Command sdkAccountRegister(AccountInfo accountInfo) {
        // Sent to every plugin with a matching method, not only to the channel.
        return named("sdkAccountRegister", false, null, accountInfo);
    }

    public Command showUserCenter() {
        return named("showUserCenter", true, null);
    }

    public Command showAnnouncement() {
        return named("showAnnouncement", true, null);
    }

    public Command showAntiAddiction(String isForce) {
        return named("showAntiAddiction", true, null, isForce);
    }

    public Command showRealNameRegister(String isForce) {
        // When the channel has no such method, the host hears onCertFail, so it learns that no
        // real-name screen was shown.
        return named("showRealNameRegister", true, () -> {
            ICallback listener = listener();
            if (listener != null) listener.onCertFail();
        }, isForce);
    }

    public Command openCertificationView(Context context, String isForce) {
        return named("openCertificationView", true, null, context, isForce);
    }

    public Command openTouristChangeView(Context context, String isForce) {
        return named("openTouristChangeView", true, null, context, isForce);
    }

    public Command changeCertificationState(String age) {
        return named("changeCertificationState", true, null, age);
    }

    /*************************** pay ***************************/

    public Command beforeRechargeRequest() {
        return named("beforeRechargeRequest", true, null);
    }

    public Command afterRechargeRequest(String response) {
        return named("afterRechargeRequest", true, null, response);
    }

    public Command pay(final String cash, final String virAmount, final String productId, final String productCount,
                       final String productName, final String orderId, final String ext) {
        // The arguments reach the channel's recharge in the same order; without a channel the host
        // hears payError.
        return channel("pay", c -> c.recharge(cash, virAmount, productId, productCount, productName, orderId, ext), () -> {
            ICallback listener = listener();
            if (listener != null) listener.payError("no channel pay");
        });
    }

    /**
     * An order the game server still holds for the player (re-delivered by the channel).
     */
    public Command omitRecharge(String cash, String virAmount, String productId, String productCount,
                                String productName, String orderId, String ext) {
        // Channel-only with no fallback: without a matching method the order is only logged.
        return named("omitRecharge", true, null, cash, virAmount, productId, productCount, productName, orderId, ext);
    }

    /*************************** role, statistics ***************************/

    /**
     * Role data by params "Name": CreateRole and EnterGame reach every plugin's createRole and
     * enterGame.
     */
    public Command statistic(final Params params) {
        return all("statistic", p -> {
            // Evaluated inside each plugin's call, so the name is read once per plugin. Any other
            // name reaches every plugin but does nothing.
            switch (params.getString("Name")) {
                case "CreateRole":
                    p.createRole(params);
                    break;
                case "EnterGame":
                    p.enterGame(params);
                    break;
                default:
                    break;
            }
        });
    }

    public Command updateScore(String userScore, String topId) {
        return named("updateScore", true, null, userScore, topId);
    }

    public Command statisticsRegister(RegisterInfo info) {
        // The statistics events go to every plugin with a matching method; the entity type decides
        // which method matches.
        return named("statisticsRegister", false, null, info);
    }

    public Command statisticsTransaction(TransactionInfo info) {
        return named("statisticsTransaction", false, null, info);
    }

    public Command statisticsDownload(DownloadInfo info) {
        return named("statisticsDownload", false, null, info);
    }

    /**
     * The fully qualified type avoids a clash with the imported sdk.roundtable.entity.LoginInfo.
     */
    public Command statisticsLogin(sdk.roundtable.entity.statistics.LoginInfo info) {
        return named("statisticsLogin", false, null, info);
    }

    /*************************** collection (IRTCollectionPort) ***************************/

    public Command collectApplication(final String eventId) {
        // Collection events have no fallback: with no IRTCollectionPort plugin they are logged and
        // dropped.
        return port("collectApplication", IRTCollectionPort.class, p -> p.collectApplication(eventId), null);
    }

    public Command collectGameBehaviour(final String eventType, final String moduleId, final String pageId, final String buttonId,
                                        final String extraParams, final String askType, final String errorCode,
                                        final String errorMsg, final String askUrl, final String shunt) {
        // The arguments are forwarded positionally, and all are Strings, so a reordering here
        // would mislabel fields without any compile error.
        return port("collectGameBehaviour", IRTCollectionPort.class, p -> p.collectGameBehaviour(eventType, moduleId, pageId,
                buttonId, extraParams, askType, errorCode, errorMsg, askUrl, shunt), null);
    }

    public Command collectGameDownload(final String eventType, final String patchId, final String processState, final String errorCode,
                                       final String errorMsg, final String askUrl, final String extraParams) {
        return port("collectGameDownload", IRTCollectionPort.class, p -> p.collectGameDownload(eventType, patchId, processState,
                errorCode, errorMsg, askUrl, extraParams), null);
    }

    public Command collectGameStart(final String eventId, final String startUpType, final String errorCode, final String errorMsg,
                                    final String askUrl, final String extraParams) {
        return port("collectGameStart", IRTCollectionPort.class, p -> p.collectGameStart(eventId, startUpType, errorCode,
                errorMsg, askUrl, extraParams), null);
    }

    public Command networkError(final String code, final String msg, final String url) {
        return port("networkError", IRTCollectionPort.class, p -> p.networkError(code, msg, url), null);
    }

    public Command reportEventToGam(final int status, final String reportTime) {
        return port("reportEventToGam", IRTCollectionPort.class, p -> p.reportEventToGam(status, reportTime), null);
    }

    /*************************** AppsFlyer (IRTAppflyerPort) ***************************/

    public Command trackCompleteRegistration() {
        // The AppsFlyer tracking events reach every IRTAppflyerPort plugin and are logged and
        // dropped when none exists.
        return port("trackCompleteRegistration", IRTAppflyerPort.class, p -> p.trackCompleteRegistration(), null);
    }

    public Command trackLevelEvent(final String level) {
        return port("trackLevelEvent", IRTAppflyerPort.class, p -> p.trackLevelEvent(level), null);
    }

    public Command trackLoginEvent() {
        return port("trackLoginEvent", IRTAppflyerPort.class, p -> p.trackLoginEvent(), null);
    }

    public Command trackPurchaseEvent(final String money, final Object contentType, final Object contentId, final Object currency) {
        return port("trackPurchaseEvent", IRTAppflyerPort.class, p -> p.trackPurchaseEvent(money, contentType, contentId, currency), null);
    }

    public Command trackSelfDefine(final String eventName) {
        return port("trackSelfDefine", IRTAppflyerPort.class, p -> p.trackSelfDefine(eventName), null);
    }

    public Command trackUpdate(final String contentId) {
        return port("trackUpdate", IRTAppflyerPort.class, p -> p.trackUpdate(contentId), null);
    }

    /**
     * The AppsFlyer id, read at once ("" without the plugin).
     */
    public String getUnigueId() {
        // Synchronous, unlike the tracking events: it runs on the calling thread, and only the
        // plugin that RTGlobal.getPort returns answers.
        IRTAppflyerPort port = rtGlobal.getPort(IRTAppflyerPort.class);
        return port == null ? "" : port.getUnigueId();
    }

    /*************************** Facebook ***************************/

    public Command fbColAccountRegister(final FBInfo fbInfo) {
        // The Facebook collection events follow the port route with no fallback.
        return port("fbColAccountRegister", IRTFacebook2Port.class, p -> p.fbColAccountRegister(fbInfo), null);
    }

    public Command fbColLevel(final FBInfo fbInfo) {
        return port("fbColLevel", IRTFacebook2Port.class, p -> p.fbColLevel(fbInfo), null);
    }

    public Command fbColRecharge(final FBInfo fbInfo) {
        return port("fbColRecharge", IRTFacebook2Port.class, p -> p.fbColRecharge(fbInfo), null);
    }

    public Command fbLogin() {
        // Without a channel, the foreign callback, if set, gets fbLoginFail with an empty message;
        // with neither, the event is only logged.
        return channel("fbLogin", c -> c.fbLogin(), () -> {
            if (rtGlobal.getForeignCallback() != null) rtGlobal.getForeignCallback().fbLoginFail("");
        });
    }

    public Command fbShare(final String title, final String imgUrl, final String httpUrl) {
        return channel("fbShare", c -> c.facebookShare(title, imgUrl, httpUrl), () -> shareError("no facebook share"));
    }

    public Command inviteFbFriends(final String appLink, final String imageUrl) {
        return channel("inviteFbFriends", c -> c.inviteFbFriends(appLink, imageUrl), null);
    }

    public Command requestFbFriendList() {
        return channel("requestFbFriendList", c -> c.requestFbFriendList(), () -> {
            // The fallback reports the literal "fail" as the friend-list result.
            if (rtGlobal.getForeignCallback() != null) rtGlobal.getForeignCallback().requestFbFriendListCompleted("fail");
        });
    }

    /*************************** share, invite, award ***************************/

    /**
     * To the plugins with a share method of this form; without one, the foreign channel shares
     * through Facebook (title, content, url).
     */
    public Command share(String title, String content, String imagePath, String name, String secret,
                         String url, String key, String wxFlag) {
        // When no plugin has this eight-argument share, the fallback builds fbShare and execs it
        // at once. Since this runs on the main thread, fbShare runs inline, and if no channel
        // exists either, the host hears shareError.
        return named("share", false, () -> fbShare(title, content, url).exec(), title, content, imagePath, name, secret, url, key, wxFlag);
    }

    public Command share(String title, String content, String imagePath, String name, String secret,
                         String url, String key, String wxFlag, List<BJMShareFlag> shareFlags) {
        // The added shareFlags argument means a nine-argument share is looked for; its fallback
        // goes straight to shareError without trying Facebook.
        return named("share", false, () -> shareError("no share"), title, content, imagePath, name, secret, url, key, wxFlag, shareFlags);
    }

    public Command twitterShare(String sharePath) {
        return named("twitterShare", false, () -> shareError("no twitter share"), sharePath);
    }

    private void shareError(String msg) {
        ICallback listener = listener();
        if (listener != null) listener.shareError(msg);
    }

    public Command invite(final String title, final String content, final String imagePath, final String name,
                          final String secret, final String url, final String key, final String wxFlag) {
        // The invite and award events are channel-only with no fallback: without a channel they
        // are only logged.
        return channel("invite", c -> c.invite(title, content, imagePath, name, secret, url, key, wxFlag), null);
    }

    public Command activeInvite(final String inviteCode, final String inviteName) {
        return channel("activeInvite", c -> c.activeInvite(inviteCode, inviteName), null);
    }

    public Command getInviteinfo() {
        return channel("getInviteinfo", c -> c.getInviteinfo(), null);
    }

    public Command getAwardInfo() {
        return channel("getAwardInfo", c -> c.getAwardInfo(), null);
    }

    public Command takeAward(final String certificate) {
        return channel("takeAward", c -> c.takeAward(certificate), null);
    }

    /**
     * Calls the channel method marked MethodAnnotation(method = methodId); it answers through
     * callback2Proxy under the same id.
     */
    public Command callMethod(final int methodId, final Object... args) {
        // The event is logged as "method" plus the id. The channel's public methods, inherited
        // ones included, are scanned in the order getMethods returns, and that order is
        // unspecified. The first method whose MethodAnnotation id matches is invoked and the scan
        // stops, so ids must be unique within a channel class for the target to be predictable.
        return channel("method " + methodId, c -> {
            for (Method method : c.getClass().getMethods()) {
                MethodAnnotation mark = method.getAnnotation(MethodAnnotation.class);
                if (mark != null && mark.method() == methodId) {
                    invoke(c, method, args);
                    return;
                }
            }
            // Nothing is invoked when no method carries the id; the call is only logged.
            LogProxy.i("channel has no method " + methodId);
        }, null);
    }

    /*************************** foreign channels ***************************/

    public Command analyticsAction(String category, String action, String label) {
        // The foreign-channel events go to every plugin with a matching method and are logged and
        // dropped when none has one; primitive arguments are boxed into the varargs array before
        // the lookup.
        return named("analyticsAction", false, null, category, action, label);
    }

    public Command incrementAchievement(String achievementId, int increment) {
        return named("incrementAchievement", false, null, achievementId, increment);
    }

    public Command sendLeaderboardScore(String leaderboardId, long score) {
        return named("sendLeaderboardScore", false, null, leaderboardId, score);
    }

    public Command showLeaderboard(String leaderboardId) {
        return named("showLeaderboard", false, null, leaderboardId);
    }

    public Command checkDomain(String url) {
        return named("checkDomain", false, null, url);
    }

    public Command twitterLogin() {
        return named("twitterLogin", false, null);
    }

    public Command updatePatch() {
        return named("updatePatch", false, null);
    }

    /**
     * Binds the game account to Naver; the answer goes to the foreign callback's bind.
     */
    public Command bind() {
        // The only Naver event with a fallback: if a foreign callback is set, the bind is reported
        // as failed through it.
        return named("bind", false, () -> {
            if (rtGlobal.getForeignCallback() != null) rtGlobal.getForeignCallback().bind(false, "no naver bind");
        });
    }

    public Command queryNaverBindStatus() {
        return named("queryNaverBindStatus", false, null);
    }

    public Command openCafeForum() {
        return named("openCafeForum", false, null);
    }

    public Command naverPostArticle(String imagePath) {
        return named("naverPostArticle", false, null, imagePath);
    }

    public Command sendMail(String type) {
        return named("sendMail", false, null, type);
    }

    /**
     * A lead-code failure status is JSON object text: the host parses it.
     */
    private static final String NO_LEAD_CODE = "{\"msg\":\"no lead code\"}";

    public Command bindLeadCode(String pwd, String confirmPwd) {
        // Both lead-code events report their failure to the JP callback only when one is set;
        // otherwise the event is just logged.
        return named("bindLeadCode", false, () -> {
            if (rtGlobal.getJpCallback() != null) rtGlobal.getJpCallback().bindLeadCodeFail(NO_LEAD_CODE);
        }, pwd, confirmPwd);
    }

    public Command findLeadCode() {
        return named("findLeadCode", false, () -> {
            if (rtGlobal.getJpCallback() != null) rtGlobal.getJpCallback().findLeadCodeFail(NO_LEAD_CODE);
        });
    }

    /*************************** party track ***************************/

    public Command doPartyRegister(String signInId) {
        // The PartyTrack events go to every plugin with a matching method and have no fallback.
        return named("doPartyRegister", false, null, signInId);
    }

    public Command doPartyLogin(String loginId) {
        return named("doPartyLogin", false, null, loginId);
    }

    public Command doPartyLevel(String levelId) {
        return named("doPartyLevel", false, null, levelId);
    }

    public Command doPartyBuy(String itemName, String itemPrice, String currency) {
        return named("doPartyBuy", false, null, itemName, itemPrice, currency);
    }

    public Command doPartyCustomEvent(String key, String value) {
        return named("doPartyCustomEvent", false, null, key, value);
    }

    public Command doPartyCustomParam(String key, String value) {
        return named("doPartyCustomParam", false, null, key, value);
    }

    public Command doPartyDisableAdOptimize() {
        return named("doPartyDisableAdOptimize", false, null);
    }

    public Command doPartySetGooglePlayAdId(String adId, boolean trackingEnabled) {
        // trackingEnabled is boxed to Boolean in the argument array before the method lookup.
        return named("doPartySetGooglePlayAdId", false, null, adId, trackingEnabled);
    }

    /*************************** device ***************************/

    /**
     * Without a permission plugin only granted permissions pass (Util.checkPermission).
     */
    public Command checkPermission(final String[] permissions, final IRequestPermissionCallback callback) {
        // Never routed to plugins: it always calls Util.checkPermission with RTGlobal's activity
        // as it is at exec time.
        return new Command("checkPermission", () -> {
            Util.checkPermission(rtGlobal.getActivity(), permissions, callback);
        });
    }

    public Command checkObb(final IObbCallback callback) {
        // The fallback reports failure through both schedule overloads, the short one and the one
        // with the running flag and code, so a caller that handles either sees percent "-1".
        return port("checkObb", IRTObbPort.class, p -> p.checkObb(callback), () -> {
            callback.schedule("", "", "", "-1", "no obb plugin");
            callback.schedule("", "", "", "-1", "no obb plugin", false, "-1");
        });
    }

    public Command openPicker(final Activity activity, final JSONObject options, final ICommonCallBack callBack) {
        // When no image plugin exists, fail is called on callBack directly, so it must be
        // non-null.
        return port("openPicker", IRTImagePort.class, p -> p.openPicker(activity, options, callBack), () -> callBack.fail("no image plugin"));
    }

    public Command openMultiPicker(final Activity activity, final String maxCount, final String quality, final boolean camera,
                                   final String value, final ICommonCallBack callBack) {
        return port("openMultiPicker", IRTImagePort.class, p -> p.openMultiPicker(activity, maxCount, quality, camera, value, callBack),
                () -> callBack.fail("no image plugin"));
    }

    /*************************** voice (IRTVoicePort) ***************************/

    public Command voiceRecordStart(final String path, final IRTVoicePort.IVoiceRecordCallBack callBack) {
        // Each voice fallback answers the specific callback with VOICE_ERROR and empty values; the
        // stop events take no callback and have no fallback.
        return port("voiceRecordStart", IRTVoicePort.class, p -> p.voiceRecordStart(path, callBack),
                () -> callBack.voiceRecordCallback(VOICE_ERROR, "", 0, "no voice plugin"));
    }

    public Command voiceRecordStop() {
        return port("voiceRecordStop", IRTVoicePort.class, p -> p.voiceRecordStop(), null);
    }

    public Command voiceUpload(final String uploadUrl, final IRTVoicePort.IVoiceRecordUploadCallBack callBack) {
        return port("voiceUpload", IRTVoicePort.class, p -> p.voiceUpload(uploadUrl, callBack),
                () -> callBack.voiceRecordUploadCallback(VOICE_ERROR, "", "", "", "no voice plugin"));
    }

    public Command voiceDownload(final String path, final String downloadUrl, final IRTVoicePort.IVoiceRecordDownloadCallBack callBack) {
        return port("voiceDownload", IRTVoicePort.class, p -> p.voiceDownload(path, downloadUrl, callBack),
                () -> callBack.voiceRecordDownloadCallback(VOICE_ERROR, "", "no voice plugin"));
    }

    public Command voicePlay(final String path, final IRTVoicePort.IVoicePlayCallBack callBack) {
        // The playback failure echoes the requested path back to the caller.
        return port("voicePlay", IRTVoicePort.class, p -> p.voicePlay(path, callBack),
                () -> callBack.voicePlayEndCallback(VOICE_ERROR, path, "no voice plugin"));
    }

    public Command voicePlayStop() {
        return port("voicePlayStop", IRTVoicePort.class, p -> p.voicePlayStop(), null);
    }

    public Command voiceTranslate(final String key, final IRTVoicePort.IVoiceTranslateCallBack callBack) {
        // The translate failure returns an empty text and passes key back in the last position.
        return port("voiceTranslate", IRTVoicePort.class, p -> p.voiceTranslate(key, callBack),
                () -> callBack.voiceTanslateCallback(VOICE_ERROR, "", key));
    }

    /*************************** recording ***************************/

    public Command startRecRecord(String path, String env) {
        // The recording start and stop events go to every plugin with a matching method and have
        // no fallback.
        return named("startRecRecord", false, null, path, env);
    }

    public Command stopRecRecord() {
        return named("stopRecRecord", false, null);
    }

    /**
     * The result goes to RTGlobal's rec callback; without a plugin it gets a failure (code -1).
     */
    public Command uploadRecRecord(String uploadUrl, String nativePath) {
        // The failure is reported only when RTGlobal holds a rec callback; otherwise the upload is
        // just logged.
        return named("uploadRecRecord", false, () -> {
            if (rtGlobal.getRecCallback() != null) rtGlobal.getRecCallback().uploadCallback(-1, "", "");
        }, uploadUrl, nativePath);
    }

    public Command cancelRecUpload(String handle) {
        // Without a matching method the cancel is only logged.
        return named("cancelRecUpload", false, null, handle);
    }
}
