/*
 * Public facade that lazily creates one shared RTProxyer and forwards every call, unchanged and
 * with the same arguments, to the shared _RTProxyer instance. It keeps no state of its own besides
 * that instance, so the real work behind application hooks, activity hooks, init, login, payment
 * and game events happens in _RTProxyer. Return values from the resource, theme and service
 * lookups are handed back exactly as _RTProxyer returns them.
 */
package gf.roundtable.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Map;

import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.Params;

public class RTProxyer {

    /**
     * Volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * instance rather than a partly initialised one.
     */
    private static volatile RTProxyer instance = null;

    /**
     * Double-checked locking: the unlocked null test avoids synchronizing once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static RTProxyer getInstance() {
        if (instance == null) {
            synchronized (RTProxyer.class) {
                if (instance == null) {
                    instance = new RTProxyer();
                }
            }
        }
        return instance;
    }

    /**
     * The three handlerEvent overloads differ only in the payload: none, a String or a Params. A
     * literal null payload is ambiguous between the String and Params overloads and will not
     * compile without a cast.
     */
    public void handlerEvent(String name) {
        _RTProxyer.getInstance().handlerEvent(name);
    }


    public void handlerEvent(String name, String info) {
        _RTProxyer.getInstance().handlerEvent(name, info);
    }

    public void handlerEvent(String name, Params params) {
        _RTProxyer.getInstance().handlerEvent(name, params);
    }

    public void initApplication() {
        _RTProxyer.getInstance().initApplication();
    }

    /**
     * Order matters: _RTProxyer first receives init with both the application and the context, and
     * only then attachBaseContext, so the forwarded attach runs after that init has seen the
     * application.
     */
    public void attachBaseContext(Application application, Context context) {
        _RTProxyer.getInstance().init(application, context);
        _RTProxyer.getInstance().attachBaseContext(context);
    }

    public void onApplicationConfigurationChanged(Configuration newConfig) {
        _RTProxyer.getInstance().onApplicationConfigurationChanged(newConfig);
    }

    public void onLowMemory() {
        _RTProxyer.getInstance().onLowMemory();
    }

    public void onTerminate() {
        _RTProxyer.getInstance().onTerminate();
    }

    public void onTrimMemory(int level) {
        _RTProxyer.getInstance().onTrimMemory(level);
    }

    /**
     * The application is passed through so that _RTProxyer decides which Resources, Theme or
     * system service to return; nothing is cached here.
     */
    public Resources getResources(Application application) {
        return _RTProxyer.getInstance().getResources(application);
    }

    public Resources.Theme getTheme(Application application) {
        return _RTProxyer.getInstance().getTheme(application);
    }

    public Object getSystemService(Application application, String name) {
        return _RTProxyer.getInstance().getSystemService(application, name);
    }

    /**
     * Only the onCreate overloads receive the Activity; the later activity hooks below carry no
     * activity argument of their own.
     */
    public void onCreate(Activity activity) {
        _RTProxyer.getInstance().onCreate(activity);
    }

    public void onCreate(Activity activity, Params params) {
        _RTProxyer.getInstance().onCreate(activity, params);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        _RTProxyer.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        _RTProxyer.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        _RTProxyer.getInstance().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        _RTProxyer.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onDestroy() {
        _RTProxyer.getInstance().onDestroy();
    }

    public void onBackPressed() {
        _RTProxyer.getInstance().onBackPressed();
    }

    public void onPause() {
        _RTProxyer.getInstance().onPause();
    }

    public void onStart() {
        _RTProxyer.getInstance().onStart();
    }

    public void onStop() {
        _RTProxyer.getInstance().onStop();
    }

    public void onRestart() {
        _RTProxyer.getInstance().onRestart();
    }

    public void onResume() {
        _RTProxyer.getInstance().onResume();
    }

    /**
     * Like handlerEvent, a literal null argument is ambiguous between init(String) and init(Map)
     * and needs a cast to compile.
     */
    public void init(String info) {
        _RTProxyer.getInstance().init(info);
    }

    public void init(Map<String, Object> params) {
        _RTProxyer.getInstance().init(params);
    }

    public void login(String serverId) {
        _RTProxyer.getInstance().login(serverId);
    }

    public void sdkLoginFinish() {
        _RTProxyer.getInstance().sdkLoginFinish();
    }

    public void sdkLoginFinish(AccountInfo accountInfo) {
        _RTProxyer.getInstance().sdkLoginFinish(accountInfo);
    }

    public void logout() {
        _RTProxyer.getInstance().logout();
    }

    public void recharge() {
        _RTProxyer.getInstance().recharge();
    }

    public void levelChange() {
        _RTProxyer.getInstance().levelChange();
    }

    public void createRole() {
        _RTProxyer.getInstance().createRole();
    }

    public void enterGame() {
        _RTProxyer.getInstance().enterGame();
    }

    public void statistic(String info) {
        _RTProxyer.getInstance().statistic(info);
    }

    public void setExtend(String info) {
        _RTProxyer.getInstance().setExtend(info);
    }

    public void exitGame() {
        _RTProxyer.getInstance().exitGame();
    }
}
