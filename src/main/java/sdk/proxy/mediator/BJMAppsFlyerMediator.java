/*
 * Forwards game analytics to AppsFlyer: level, purchase, registration, login, update and
 * custom-named events, plus the uninstall token and a lookup of the AppsFlyer id. initApplication
 * must run before onCreate's background task completes, since that task hands the stored key to
 * startTracking. onCreate starts tracking once per instance, after fetching the advertising id off
 * the main thread and giving it to AppsFlyer. The u3d-prefixed methods read named Params entries
 * and call the matching track method.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.os.AsyncTask;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dratetor.proxy.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import sdk.protocol.IAppsflyerProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;

/**
 * Appsflyer 统计接口
 * 函数名：trackLevelEvent(String level) 函数用途：appflyer添加统计玩家等级事件 参数说明：level 等级
 * 函数名：trackPurchaseEvent(String money,Object contentType,Object contentId,Object currency)
 * 函数用途：appflyer添加统计玩家充值事件 参数说明：money 充值金额 contentType 充值内容类型 contentId 充值内容ID currency 货币类型
 * 函数名：trackCompleteRegistration() 函数用途：appflyer添加统计玩家注册事件 参数说明：无
 * 函数名：trackUpdate(String contentId) 函数用途：appflyer添加更新事件 参数说明：contentId 更新ID
 * 函数名：trackSelfDefine(String eventName) 函数用途：appflyer添加自定义统计事件 参数说明：eventName
 * 自定义事件名称 函数名：getUnigueId() 函数用途：获取appflyerId 参数说明：无
 */

public class BJMAppsFlyerMediator extends RTPlugin implements IAppsflyerProtocol {
    /**
     * Dev key read from p2; it stays empty until initApplication runs, and the log shows only
     * whether it is present.
     */
    private String appsflyerKey = "";

    @Override
    public void initApplication(Params params) {
        appsflyerKey = params.getString("p2");
        LogUtil.i("appsflyerKey loaded : " + !appsflyerKey.isEmpty());
    }

    /**
     * AppsFlyer 只初始化一次
     */
    private boolean isOnCreate;

    @Override
    public void onCreate(Activity activity) {
        // The flag is set before the task runs, so repeated onCreate calls are skipped even while
        // the first lookup is still pending.
        if (!isOnCreate) {
            isOnCreate = true;
            AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    String adid = "";
                    try {
                        // Runs off the main thread; if the lookup throws, adid stays "" and that
                        // empty value is still passed on below.
                        adid = AdvertisingIdClient.getAdvertisingIdInfo(getActivity()).getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return adid;
                }

                @Override
                protected void onPostExecute(String adid) {
                    LogUtil.i("adid  =" + adid);
                    AppsFlyerLib.getInstance().setAndroidIdData(adid);// 设置adid
                    AppsFlyerLib.getInstance().setDebugLog(true);// 手动打开调试模式
                    // AppsFlyer初始化
                    AppsFlyerLib.getInstance().startTracking(mGlobal.getApplication(), appsflyerKey);
                }
            };
            // doInBackground ignores its arguments; the "" only satisfies the varargs signature.
            asyncTask.execute("");
        }
    }

    /**
     * 统计玩家等级事件
     *
     * @param level
     */

    @Override
    public void trackLevelEvent(String level) {
        LogUtil.i("appflyer trackLevelEvent level: " + level);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.LEVEL, level);
        AppsFlyerLib.getInstance().trackEvent(getContext(), AFInAppEventType.LEVEL_ACHIEVED, eventValue);
    }

    /**
     * 统计购买事件
     *
     * @param money
     * @param contentType
     * @param contentId
     * @param currency
     */
    @Override
    public void trackPurchaseEvent(String money, Object contentType, Object contentId, Object currency) {
        LogUtil.i(
                "appFlyer trackPurchaseEvent appflyer money : " + money + "contentType :" + contentType + "contentId :" + contentId + "currency :" + currency);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The amount goes in as the given string; the three Object values go in as passed.
        eventValue.put(AFInAppEventParameterName.REVENUE, money);
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, contentType);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, contentId);
        eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
        AppsFlyerLib.getInstance().trackEvent(getContext(), AFInAppEventType.PURCHASE, eventValue);
    }

    /**
     * 统计注册事件
     */
    @Override
    public void trackCompleteRegistration() {
        LogUtil.i("appFlyer trackCompleteRegistration");
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Registration method is always the fixed text "registration".
        eventValue.put(AFInAppEventParameterName.REGSITRATION_METHOD, "registration");
        AppsFlyerLib.getInstance().trackEvent(getContext(), AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
    }

    /**
     * 统计更新事件
     *
     * @param contentId 更新ID
     */
    @Override
    public void trackUpdate(String contentId) {
        LogUtil.i("appFlyer trackUpdate appflyer contentId : " + contentId);
        // Unlike level, purchase and registration, update checks the context and only logs when it
        // is null.
        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(AFInAppEventParameterName.CONTENT_ID, contentId);
            AppsFlyerLib.getInstance().trackEvent(getContext(), AFInAppEventType.UPDATE, eventValue);
        } else {
            LogUtil.i("appFlyer trackUpdate activity is null");
        }
    }

    /**
     * 自定义appfylerevent
     *
     * @param eventName appflyerEvent事件名称
     */
    @Override
    public void trackSelfDefine(String eventName) {
        LogUtil.i("appFlyer TrackSelfDefine  eventName :" + eventName);
        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            // The event name is both key and value, e.g. "createRole" sends {"createRole":
            // "createRole"}.
            eventValue.put(eventName, eventName);
            AppsFlyerLib.getInstance().trackEvent(getContext(), eventName, eventValue);
        } else {
            LogUtil.i("appFlyer trackSelfDefine activity is null");
        }
    }

    /**
     * 获取appflyerId
     *
     * @return 返回appflyerId
     */
    @Override
    public String getUnigueId() {
        // Returned as "" when no context is available.
        String appsFlyerId = "";
        if (getContext() != null) {
            appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
        } else {
            LogUtil.i("getAppflyerUnigueId activity is null");
        }
        LogUtil.i("appFlyer GetAppflyerUnigueId :" + appsFlyerId);
        return appsFlyerId;
    }

    /**
     * 统计登陆事件
     */
    @Override
    public void trackLoginEvent() {
        LogUtil.i("appFlyer TrackLoginEvent ");
        try {
            if (getContext() != null) {
                // Login sends no value map, and any exception is only printed.
                AppsFlyerLib.getInstance().trackEvent(getContext(), AFInAppEventType.LOGIN, null);
            } else {
                LogUtil.i("trackLoginEvent activity is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackUpdateServerUninstallToken(String token) {
        LogUtil.i("appsflyer uninstall token");
        // Passes the token with no context check.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getContext(), token);
    }

    /**
     * u3d 接口
     */


    public void u3dDoAppflyerTrackSelfDefine(Params params) {
        trackSelfDefine(params.getString("selfEventName"));
    }

    public void u3dDoAppflyerTrackUpdateEvent(Params params) {
        trackUpdate(params.getString("contentId"));
    }

    public void u3dDoAppflyerTrackPurchaseEvent(Params params) {
        // All four values are read as strings, so contentType, contentId and currency arrive as
        // String objects.
        trackPurchaseEvent(params.getString("money"), params.getString("contentType"), params.getString("contentId"),
                params.getString("currency"));
    }

    public void u3dDoAppflyerTrackCreateRoleEvent() {
        // Role creation is sent as a custom event named "createRole".
        trackSelfDefine("createRole");
    }

    public void u3dDoAppflyerTrackLevelEvent(Params params) {
        trackLevelEvent(params.getString("level"));
    }

    public void u3dDoAppflyerTrackCompleteRegistration() {
        trackCompleteRegistration();
    }

    public void u3dDoAppflyerTrackLoginEvent() {
        trackLoginEvent();
    }
}
