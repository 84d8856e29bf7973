/*
 * Single entry point through which the host app forwards application, activity and game events to
 * the loaded SDK plugins. Most calls fan out over RTGlobal's plugin list, casting each plugin to
 * the matching protocol and catching per plugin, so one failing or non-implementing plugin does
 * not stop the rest. Calls that act on one account or payment (login, logout, recharge, exit,
 * resources) go only to the channel plugin returned by FTMediator. Application-level hooks and the
 * resource getters run on the caller's thread, while activity, event and game calls are wrapped in
 * a Runnable handed to ApplicationUtil.runOnMain and so may run after the method returns.
 */
package gf.roundtable;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.manage.EventManage;
import gf.roundtable.util.FTMediator;
import gf.roundtable.util.Util;

import java.io.File;

import sdk.protocol.IActivityLifecycleProtocol;
import sdk.protocol.IApplicationLifecycleProtocol;
import sdk.protocol.IPluginLifecycleProtocol;
import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTChannelPlugin;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.PurchaseInfo;

/**
 *
 * SDK入口管理类【用来调用SDK相关接口】
 *
 */
public class Postcard {

    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock below has assigned it.
     */
    private static volatile Postcard instance = null;

    /**
     * Captured once at construction; the plugin loops still call RTGlobal.getInstance() each time,
     * and both refer to the same global.
     */
    private RTGlobal mGlobal = RTGlobal.getInstance();

    public static Postcard getInstance() {

        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (Postcard.instance == null) {

            synchronized (Postcard.class) {

                if (Postcard.instance == null) {

                    Postcard.instance = new Postcard();
                }
            }
        }

        return Postcard.instance;
    }

    /**
     *
     * 游戏可以手动触发其他插件事件
     *
     * @param eventName 事件名称
     * @param params 参数
     *
     */
    public void handlerEvent(final String eventName, final Params params) {

        // Only the dispatch is deferred; eventName and params are passed through unchanged to
        // FTMediator.navigation, which decides which plugin handles the event.
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {
                FTMediator.getInstance().navigation(eventName, params);
            }

        });

    }

    /**
     *
     * 游戏可以手动触发其他插件事件
     *
     * @param eventName 事件名称
     * @param info 参数
     *
     */
    public void handlerEvent(final String eventName, final String info) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {
                FTMediator.getInstance().navigation(eventName, info);
            }

        });

    }

    /**
     *
     * 游戏可以手动触发其他插件事件
     *
     * @param eventName 事件名称
     *
     */
    public void handlerEvent(final String eventName) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {
                FTMediator.getInstance().navigation(eventName);
            }

        });

    }

    /**
     *
     * App加载时做一些初始化操作
     *
     */
    public void initApplication() {

        // Each plugin's own config is looked up by its title in the SDK params map; a plugin with
        // no entry receives whatever the map returns for a missing key.
        for (Object object : RTGlobal.getInstance().getPlugins()) {

            try {

                // The cast to RTBasePlugin comes first, so a plugin that is not an RTBasePlugin
                // throws here, is logged, and gets no initApplication call.
                String title = ((RTBasePlugin) object).getTitle();

                ((IApplicationLifecycleProtocol) object).initApplication((Params) RTGlobal.getInstance().getSdkMapParams().get(title));

            }catch(Exception e){

                e.printStackTrace();
            }
        }

    }

    /**
     *
     * App提供钩子让SDK在合适的地方为App创建把Context包一下
     *
     * @param base 父类Context
     *
     */
    public void attachBaseContext(Context base) {

        // Application hooks are called directly, not through runOnMain, because they arrive during
        // Application setup on the caller's thread.
        for (Object object : RTGlobal.getInstance().getPlugins()) {

            try {

                ((IApplicationLifecycleProtocol) object).attachBaseContext(base);

            }catch(Exception e){

                e.printStackTrace();
            }
        }

    }

    /**
     *
     * 配置变化的时候执行此方法
     *
     * @param newConfig
     *
     */
    public void onApplicationConfigurationChanged(Configuration newConfig) {

        for (Object object : RTGlobal.getInstance().getPlugins()) {

            try {

                ((IApplicationLifecycleProtocol) object).onApplicationConfigurationChanged(newConfig);

            }catch(Exception e){

                e.printStackTrace();
            }
        }

    }

    /**
     *
     * 低内存的时候执行此方法
     *
     */
    public void onLowMemory() {

        for (Object object : RTGlobal.getInstance().getPlugins()) {

            try {

                ((IApplicationLifecycleProtocol) object).onLowMemory();

            }catch(Exception e){

                e.printStackTrace();
            }
        }


    }

    /**
     *
     * 当终止应用程序对象时调用，不保证一定被调用
     * 当后台程序进程异常蓝屏退出时，不调用onTerminate()
     *
     */
    public void onTerminate() {

        for (Object object : RTGlobal.getInstance().getPlugins()) {

            try {

                ((IApplicationLifecycleProtocol) object).onTerminate();

            }catch(Exception e){

                e.printStackTrace();
            }
        }

    }

    /**
     *
     * 程序在内存清理的时候执行此方法
     *
     * @param level 内存等级
     *
     */
    public void onTrimMemory(int level) {

        for (Object object : RTGlobal.getInstance().getPlugins()) {

            try {

                ((IApplicationLifecycleProtocol) object).onTrimMemory(level);

            }catch(Exception e){

                e.printStackTrace();
            }
        }

    }

    /**
     *
     * 加载资源.
     *
     * @param app
     *
     */
    public Resources getResources(Application app) {

        // No try or runOnMain: the channel's result is returned as is, and any exception reaches
        // the caller.
        return FTMediator.getInstance().getChannel().getResources(app);

    }

    /**
     *
     * 加载Theme.
     *
     * @param app
     *
     */
    public Resources.Theme getTheme(Application app) {

        return FTMediator.getInstance().getChannel().getTheme(app);

    }

    /**
     *
     * 加载系统服务.
     *
     * @param app
     *
     */
    public Object getSystemService(Application app, String name) {

        return FTMediator.getInstance().getChannel().getSystemService(app, name);

    }

    /**
     *
     * 初始化Activity相关信息.
     *
     * @param activity
     *
     */
    public void onCreate(final Activity activity) {

        // Each activity hook repeats this pattern: post to runOnMain, then loop over all plugins
        // with a try per plugin, so a plugin throwing in onCreate does not keep the next plugin
        // from seeing the activity.
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onCreate(activity);

                    }catch(Exception e){

                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * As in init, each plugin gets its own Params: the caller's params first, then the plugin's
     * own config. The caller's params object is left as it was.
     */
    public void onCreate(final Activity activity, final Params params) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        // A fresh Params per plugin, so config merged in for one plugin does not
                        // leak into the next.
                        Params p = new Params();

                        p.setParams(params);

                        p.setParams((Params) RTGlobal.getInstance().getSdkMapParams().get(((RTBasePlugin) object).getTitle()));

                        ((IActivityLifecycleProtocol) object).onCreate(activity, p);

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * onActivityResult执行此方法
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 请求信息
     *
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // requestCode, resultCode and data go to every plugin unfiltered; each plugin must ignore
        // results it did not request.
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onActivityResult(requestCode, resultCode, data);

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     * Forwards the new Intent to every plugin through the same main-thread loop as the other
     * activity hooks.
     */
    public void onNewIntent(final Intent intent) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onNewIntent(intent);

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * 该Activity的Configuration改变的时候会执行此方法
     *
     * @param newConfig Configuration
     *
     */
    public void onConfigurationChanged(final Configuration newConfig) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onConfigurationChanged(newConfig);

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * 请求权限的时候执行此方法
     *
     * @param requestCode 请求码
     * @param permissions 请求权限
     * @param grantResults 结果码
     *
     */
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        // The permissions and grantResults arrays are shared, not copied, across all plugins.
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onRequestPermissionsResult(requestCode, permissions, grantResults);

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * Activity销毁的时候执行此方法
     *
     */
    public void onDestroy() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onDestroy();

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * Activity中按下返回键把按键信息交给插件处理
     *
     */
    public void onBackPressed() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onBackPressed();

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * 程序暂停时执行
     *
     */
    public void onPause() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onPause();

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * 程序启动时执行此方法
     *
     */
    public void onStart() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onStart();

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * 程序停止时执行此方法
     *
     */
    public void onStop() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {


                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onStop();

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * 程序重新启动时执行此方法
     *
     */
    public void onRestart() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onRestart();

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * 程序继续时执行此方法
     *
     */
    public void onResume() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IActivityLifecycleProtocol) object).onResume();

                    }catch(Exception e){

                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     *
     * SDK初始化请求.
     *
     * @param params Params
     *
     */
    public void init(final String title, final Params params) {

        // Two paths: before the channel is initialised it calls init on plugins; after, it only
        // re-reports completion for the channel's own code.
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                // Only the loop below reuses this one object, clearing it before each plugin so
                // one plugin's config is not carried into the next.
                Params p = new Params();

                if (!FTMediator.getInstance().getChannel().isInit()) {

                    // An empty title means "initialise every plugin"; a non-empty one targets only
                    // the plugin registered under that title.
                    if (StringUtil.isEmpty(title)) {

                        for (Object object : RTGlobal.getInstance().getPlugins()) {

                            p.clear();

                            // Caller's params go in first, then the plugin's own config from the
                            // SDK params map keyed by its title.
                            p.setParams(params);

                            p.setParams((Params) RTGlobal.getInstance().getSdkMapParams().get(((RTBasePlugin) object).getTitle()));

                            ((IPluginLifecycleProtocol) object).init(p);

                        }
                    } else {

                        // Here the caller's own params object is extended with the plugin config
                        // and passed on, unlike the loop above, which builds its own object.
                        params.setParams((Params) RTGlobal.getInstance().getSdkMapParams().get(title));

                        ((IPluginLifecycleProtocol) RTGlobal.getInstance().getPluginByTitle(title)).init(params);

                    }

                } else {

                    // The match ignores case: title "ABC" matches channel code "abc". Any other
                    // title after initialisation does nothing.
                    if (!StringUtil.isEmpty(title) && title.equalsIgnoreCase(mGlobal.getProjectInfo().getChannelCode())) {

                        // Reports success again to the channel with empty Params, so a caller that
                        // asks twice still gets an init-finished event.
                        EventManage.getInstance().initFinish(FTMediator.getInstance().getChannel(), new Params(), true);

                    }

                }

            }

        });

    }

    /**
     *
     * SDK登录请求
     *
     */
    public void login(final String serverId) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                try {

                    // Removes a pic_cache entry in external storage before every login attempt; if
                    // it is absent nothing happens.
                    File pic_file = new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache");
                    if (pic_file.exists()) {
                        pic_file.delete();
                    }

                    // An empty serverId keeps the previously stored server ID, and the same empty
                    // value later rules out the re-login branch.
                    if (!StringUtil.isEmpty(serverId)) {

                        mGlobal.getGameInfo().setServerID(serverId);

                    }

                    RTChannelPlugin channelPlugin = FTMediator.getInstance().getChannel();

                    // The channel plugin's own login flag decides whether the SDK login UI is
                    // needed at all.
                    if (!channelPlugin.isLogin()) {

                        LogUtil.i("not login");

                        // A stored uid means the account is already known, so the cached passport,
                        // password, uid and token are reported directly instead of showing the SDK
                        // login.
                        if (!StringUtil.isEmpty(mGlobal.getGameInfo().getUid())) {

                            LogUtil.i("don't exec sdk login");

                            AccountInfo info = new AccountInfo();
                            info.setPassport(mGlobal.getGameInfo().getPassport());
                            info.setPassword(mGlobal.getGameInfo().getPassword());
                            info.setUid(mGlobal.getGameInfo().getUid());
                            info.setToken(mGlobal.getGameInfo().getToken());

                            EventManage.getInstance().login(info);

                        } else {

                            LogUtil.i("do sdk login");

                            channelPlugin.login();

                        }

                    } else {

                        LogUtil.i("already login");

                        // Re-login needs all three: a non-empty serverId, a channel that asks for
                        // re-login, and a game already logged in through the proxy. Both flags are
                        // reset before login() so the fresh login starts from a logged-out state.
                        if (!StringUtil.isEmpty(serverId) && channelPlugin.isNeedReLogin() && mGlobal.getGameInfo().isGameProxyLogin()) {

                            //标记未登录
                            channelPlugin.setLogin(false);

                            //重置游戏登录标识
                            mGlobal.getGameInfo().setGameProxyLogin(false);

                            //重新调一下登录
                            channelPlugin.login();

                        } else {

                            LogUtil.i("do login success command serverId : " + serverId);

                            // Otherwise the stored account is reported as a successful login
                            // again, without contacting the channel.
                            AccountInfo info = new AccountInfo();

                            info.setPassport(mGlobal.getGameInfo().getPassport());
                            info.setPassword(mGlobal.getGameInfo().getPassword());

                            info.setUid(mGlobal.getGameInfo().getUid());
                            info.setToken(mGlobal.getGameInfo().getToken());

                            EventManage.getInstance().login(info);

                        }

                    }

                }catch(Exception e){

                    e.printStackTrace();
                }

            }

        });

    }

    /**
     *
     * SDK账户注册完毕
     *
     * @param info 账户信息
     *
     */
    public void sdkRegisterFinish(final AccountInfo info) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                // Every plugin hears about the registration, not just the channel, so analytics or
                // ad plugins can react too.
                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IPluginLifecycleProtocol) object).sdkAccountRegister(info);

                    }catch(Exception e){

                        e.printStackTrace();

                    }

                }
            }

        });

    }

    /**
     *
     * 退出登录
     *
     */
    public void logout() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                try {

                    LogUtil.i("do channel logout event");

                    // Only the channel plugin logs out; other plugins are not notified here.
                    FTMediator.getInstance().getChannel().logout();

                }catch(Exception e){

                    e.printStackTrace();
                }

            }

        });

    }

    /**
     *
     * SDK登录完毕
     *
     */
    public void sdkLoginFinish() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                // This overload passes no account; the overload below hands the same AccountInfo
                // object to every plugin.
                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IPluginLifecycleProtocol) object).sdkLoginFinish();

                    }catch(Exception e){

                        e.printStackTrace();

                    }

                }

            }

        });

    }

    /**
     *
     * SDK登录完毕
     *
     * @param info 账户信息
     *
     */
    public void sdkLoginFinish(final AccountInfo info) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IPluginLifecycleProtocol) object).sdkLoginFinish(info);

                    }catch(Exception e){

                        e.printStackTrace();

                    }

                }

            }

        });

    }

    /**
     *
     * 充值请求
     *
     */
    public void recharge() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                try {

                    LogUtil.i("do channel logout recharge");

                    // Payment is started only on the channel plugin; results come back through
                    // rechargeFinish, which fans out to all plugins.
                    FTMediator.getInstance().getChannel().recharge();

                }catch(Exception e){

                    e.printStackTrace();
                }
            }

        });

    }

    /**
     *
     * 充值结果回调
     *
     * @param info 支付信息
     *
     */
    public void rechargeFinish(final PurchaseInfo info) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                // Every plugin receives the same PurchaseInfo object.
                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IPluginLifecycleProtocol) object).rechargeFinish(info);

                    }catch(Exception e){

                        e.printStackTrace();

                    }

                }

            }

        });

    }

    /**
     * Notifies every plugin of a level change; no level value is passed, so plugins must read it
     * from shared game state.
     */
    public void levelChange() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IPluginLifecycleProtocol) object).levelChange();

                    }catch(Exception e){

                        e.printStackTrace();

                    }

                }

            }

        });

    }

    /**
     * Notifies every plugin that a role was created, with no role data passed.
     */
    public void createRole() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IPluginLifecycleProtocol) object).createRole();

                    }catch(Exception e){

                        e.printStackTrace();

                    }

                }

            }

        });

    }

    /**
     * Notifies every plugin that the player entered the game, each call isolated by its own try.
     */
    public void enterGame() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                for (Object object : RTGlobal.getInstance().getPlugins()) {

                    try {

                        ((IPluginLifecycleProtocol) object).enterGame();

                    }catch(Exception e){

                        e.printStackTrace();

                    }

                }

            }

        });

    }

    public void exitGame() {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {

            @Override
            public void run() {

                try {

                    // Choice of exit path: enterType 1 always uses the channel's exit; otherwise
                    // isUseSdkExit false shows the built-in exit dialog and true uses the channel.
                    // For example, enterType 0 with isUseSdkExit false calls Util.showExitGame.
                    if (mGlobal.getProjectInfo().getEnterType() == 1) {

                        FTMediator.getInstance().getChannel().exitGame();

                    } else if (!mGlobal.getProjectInfo().isUseSdkExit()) {

                        Util.showExitGame();

                    } else {

                        FTMediator.getInstance().getChannel().exitGame();

                    }

                }catch(Exception e){

                    e.printStackTrace();
                }

            }

        });

    }

}
