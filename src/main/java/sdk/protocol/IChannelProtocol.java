/*
 * Declares the contract through which callers drive a channel plugin: splash, login, logout,
 * recharge, exit and update checks. The request-parameter methods receive a map and return
 * nothing, so a channel contributes by adding entries to that map in place. loginSuccessParams
 * hands the channel the login-success JSON. startSplash, getUpdateDownloadUrl and interceptEvent
 * return no value and report their results through the listener passed in. Extension and statistic
 * data arrive as Params objects. getImei receives the collect plugin so that a channel can
 * delegate to it.
 */
package sdk.protocol;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import sdk.protocol.listener.CheckVersionListener;
import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.listener.SplashListener;
import sdk.protocol.model.Params;

/**
 * [说明]
 * 渠道SDK插件，所有渠道商的功能都写在这里
 */
public interface IChannelProtocol {

    /**
     * -------------------------------------------------------------------------
     * |		ext();			用于第三方渠道获取其它拓展类的接口				|
     * -------------------------------------------------------------------------
     */
    public String ext();

    /**
     * -------------------------------------------------------------------------
     * |	startSplash();	SDK到自定义渠道的开屏请求接口							|
     * |	closeSplash()； 官方SDK到自定义渠道的关闭开屏请求接口					|
     * -------------------------------------------------------------------------
     */
    public void startSplash(SplashListener startSplashListener);

    /**
     * Ends the splash that startSplash began.
     */
    public void closeSplash();

    /**
     * -------------------------------------------------------------------------
     * |	login();		调用渠道登录												|
     * |	logout()；	调用渠道注销													|
     * |	recharge()；	执行充值													|
     * |	exitGame()；	退出渠道提供的游戏界面										|
     * |	isNeedReLogin()； 是否需要重新登录,默认不需要								|
     * -------------------------------------------------------------------------
     */
    public void login();

    public void logout();

    public void recharge();

    /**
     * The base channel plugin forwards this to the basic-event listener held by the shared global.
     */
    public void exitGame();

    /**
     * The base channel plugin returns false.
     */
    public boolean isNeedReLogin();


    /**
     * -------------------------------------------------------------------------
     * |	loginRequestParams();		渠道模块拼接登录请求参数				 |
     * |														 				 |
     * -------------------------------------------------------------------------
     */
    public void loginRequestParams(Map<String, String> requestParams);

    /**
     * -------------------------------------------------------------------------
     * |	rechargeRequestParams();			渠道模块拼接充值请求参数		 |
     * |																 |
     * -------------------------------------------------------------------------
     */
    public void rechargeRequestParams(Map<String, String> requestParams);

    /**
     * -------------------------------------------------------------------------
     * |	loginSuccessParams();		 渠道模块登录成功参数			  	       |
     * |														 				 |
     * -------------------------------------------------------------------------
     */
    public void loginSuccessParams(JSONObject jsonObject);

    /**
     * -------------------------------------------------------------------------
     * |	setExtend();		   向渠道传递扩展参数							|
     * -------------------------------------------------------------------------
     */
    public void setExtend(Params params);

    /**
     * -------------------------------------------------------------------------
     * |	statistic();		   向渠道传递统计参数							|
     * -------------------------------------------------------------------------
     */
    public void statistic(Params params);

    /**
     * --------------------------------------------------------------------------
     * | getUpdateDownloadUrl();		   获取额外的更新包下载链接地址				|
     * | isSelfUpdate();				   是否使用sdk本身的更新功能					|
     * ---------------------------------------------------------------------------
     */
    public void getUpdateDownloadUrl(CheckVersionListener downloadUrlListener);

    /**
     * Pairs with getUpdateDownloadUrl above; the base channel plugin returns false.
     */
    public boolean isSelfUpdate();

    /**
     * --------------------------------------------------------------------------
     * | useSdkExit();				使用渠道SDK的退出功能
     * --------------------------------------------------------------------------
     */
    public void useSdkExit();

    /**
     * --------------------------------------------------------------------------
     * | getImei();				渠道可以重写此方法获取IMEI 输入值是收集插件
     * --------------------------------------------------------------------------
     */
    public String getImei(ICollectProtocol collectProtocol);

    /**
     * --------------------------------------------------------------------------
     * | interceptEvent();				渠道内部拦截对象日志收集入口
     * --------------------------------------------------------------------------
     */
    public void interceptEvent(String eventName, String collectData, InterceptEventListener interceptEventListener);
}
