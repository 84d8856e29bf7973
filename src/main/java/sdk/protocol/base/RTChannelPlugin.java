/*
 * Default channel plugin whose methods either do nothing or take the simplest path, so a concrete
 * channel overrides only what it needs. Methods that take listeners still answer them at once:
 * empty splash arrays, an empty download URL, and an empty Params to continue an intercepted
 * event. It keeps two flags for login and init state. Resources, theme and system services come
 * from the application's base context.
 */
package sdk.protocol.base;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.AppUtil;

import java.util.Map;

import sdk.protocol.IApplicationProtocol;
import sdk.protocol.IChannelProtocol;
import sdk.protocol.ICollectProtocol;
import sdk.protocol.listener.CheckVersionListener;
import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.listener.SplashListener;
import sdk.protocol.model.Params;

/**
 * [说明]
 * 渠道插件, 所有渠道商都需要继承实现定义好的方法
 */

public class RTChannelPlugin extends RTPlugin implements IChannelProtocol, IApplicationProtocol {
    private boolean isLogin;
    private boolean isInit;

    /*****************************
     * ****IChannelProtocol*****
     * *****************************/
    @Override
    public void startSplash(SplashListener startSplashListener) {
        // Reports success straight away with two empty arrays, so a channel without a splash lets
        // startup go on at once.
        startSplashListener.success(new String[]{}, new String[]{});
    }

    @Override
    public void closeSplash() {

    }

    @Override
    public void login() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void recharge() {
    }

    @Override
    public void exitGame() {
        // Delegates to the listener stored in the shared global, which must be set before exit is
        // requested.
        mGlobal.getPluginBasicEventListener().exitGame();
    }

    @Override
    public boolean isNeedReLogin() {
        return false;
    }

    @Override
    public void loginRequestParams(Map<String, String> requestParams) {

    }

    @Override
    public void rechargeRequestParams(Map<String, String> requestParams) {

    }

    @Override
    public void loginSuccessParams(JSONObject object) {

    }

    @Override
    public String getImei(ICollectProtocol collectProtocol) {
        // Prefers the collect plugin's IMEI when one is passed in; with null, it reads the device
        // IMEI through AppUtil.
        if (collectProtocol != null) {
            return collectProtocol.getImei();
        }
        return AppUtil.getDeviceImei(getContext());
    }

    @Override
    public String ext() {
        return "";
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public boolean isInit() {
        return this.isInit;
    }

    @Override
    public void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    @Override
    public void setExtend(Params params) {

    }

    @Override
    public void statistic(Params params) {

    }

    @Override
    public void getUpdateDownloadUrl(CheckVersionListener downloadUrlListener) {
        // Answers with an empty string, meaning no extra download URL.
        downloadUrlListener.callback("");
    }

    @Override
    public void interceptEvent(String eventName, String collectData, InterceptEventListener interceptEventListener) {
        // Always lets the event continue, passing an empty Params.
        interceptEventListener.keepOn(new Params());
    }

    @Override
    public void useSdkExit() {
        // Records in project info that exit should go through the channel SDK.
        projectInfo().setUseSdkExit(true);
    }

    @Override
    public boolean isSelfUpdate() {
        return false;
    }

    @Override
    public Resources getResources(Application application) {
        // Reads from the base context rather than from the application object itself, as do the
        // theme and service lookups below.
        return application.getBaseContext().getResources();
    }

    @Override
    public Resources.Theme getTheme(Application application) {
        return application.getBaseContext().getTheme();
    }

    @Override
    public Object getSystemService(Application application, String name) {
        return application.getBaseContext().getSystemService(name);
    }
}
