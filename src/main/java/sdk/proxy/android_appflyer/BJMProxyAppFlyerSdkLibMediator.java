/*
 * Forwards game events to AppsFlyer and mirrors them to a collection protocol. initApplication
 * reads the dev key from parameter "p2" and looks up the collector. onCreate fetches the Google
 * advertising ID on a background thread and only then starts AppsFlyer tracking, so
 * initApplication must run before onCreate for the key to be set. Each track method sends an
 * AppsFlyer event with af_ keys and then calls updateCollectEvent. That method reports to the
 * collector only when the collector was found and the game's pre-status is "1".
 */
package sdk.proxy.android_appflyer;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import gf.roundtable.util.FTMediator;

import java.util.HashMap;
import java.util.Map;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.model.CollectInfo;
import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.util.LogProxy;

public class BJMProxyAppFlyerSdkLibMediator extends RTPlugin implements IRTAppflyerPort {

    /**
     * Stays empty until initApplication runs; startTracking uses whatever value the field holds at
     * that moment.
     */
    private String appflyerKey = "";
    ICollectProtocol collectProtocol ;
    /**
     * One CollectInfo is reused and overwritten by every report, so its fields hold only the
     * latest event.
     */
    private  CollectInfo collectInfo = new CollectInfo();

    /**
     * sdk的初始化
     *
     * @param p
     */
    @Override
    public void init(sdk.roundtable.util.Params p) {

        // Init does no work of its own; tracking setup happens in initApplication and onCreate.
        initSuccess(p);
    }

    @Override
    public void initApplication(Application application, sdk.roundtable.util.Params params) {
        appflyerKey = params.getString("p2");
        LogProxy.d("AF KEY:" + appflyerKey);
        // If this lookup yields null, updateCollectEvent skips every collector report.
        collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
    }

    @Override
    public void onCreate(sdk.roundtable.util.Params params) {
        //谷歌广告标识符
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                // If the lookup throws, adid stays "" and tracking still starts with an empty ID.
                String adid ="";

                try {
                    adid=AdvertisingIdClient.getAdvertisingIdInfo(getActivity()).getId();
                    LogProxy.d("adid  ="+ adid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return adid;
            }

            @Override
            protected void onPostExecute(String adid) {

                LogProxy.i("appflyerKey:" + appflyerKey + " " + rtGlobal.getApplication().toString());
                LogProxy.d("adid  ="+adid);
                // The ID is set before startTracking so the tracking session carries it.
                AppsFlyerLib.getInstance().setAndroidIdData(adid);
                AppsFlyerLib.getInstance().setDebugLog(true);
                AppsFlyerLib.getInstance().startTracking(rtGlobal.getApplication(), appflyerKey);
                // The collector receives an empty ep and "onCreate" as eb.
                updateCollectEvent("","onCreate");
            }
        };
        asyncTask.execute("");
    }


    /**
     * trackLevelEvent appflyer升级事件
     *
     * @param level 等级
     */
    @Override
    public void trackLevelEvent(String level) {
        LogProxy.i("appflyer trackLevelEvent level: " + level);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_level", level);
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_level_achieved", eventValue);
        // The collector receives "af_levelEvent" as ep and the raw level string as eb.
        updateCollectEvent("af_levelEvent",level);
    }

    /**
     * PurchaseEvent appflyer充值接口
     *
     * @param money       金额
     * @param contentType 充值内容
     * @param contentId   订单信息
     * @param currency    币种
     */
    @Override
    public void trackPurchaseEvent(String money, Object contentType, Object contentId, Object currency) {
        LogProxy.i("appFlyer trackPurchaseEvent appflyer money : " + money + "contentType :" + contentType + "contentId :" + contentId + "currency :" + currency);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The money string is passed as revenue, and the other three values are passed exactly as
        // given.
        eventValue.put("af_revenue", money);
        eventValue.put("af_content_type", contentType);
        eventValue.put("af_content_id", contentId);
        eventValue.put("af_currency", currency);
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_purchase", eventValue);
        try {

            // The collector gets only money and currency, as a JSON string with those two keys. If
            // building it fails, the failure is logged, and the AppsFlyer event already sent is
            // not affected.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("money", money);
            jsonObject.put("currency", currency);
            updateCollectEvent("af_purchase", jsonObject.toJSONString());
        } catch (Exception e) {
            Log.d("AF", "AF充值上报自有采集崩溃了");
        }

    }

    /**
     * trackCompleteRegistration appflyer注册事件
     */
    @Override
    public void trackCompleteRegistration() {
        LogProxy.i("appFlyer trackCompleteRegistration");
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_registration_method", "registration");
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_complete_registration", eventValue);
        updateCollectEvent("","register");
    }

    /**
     * trackUpdate appflyer版本更新
     *
     * @param contentId 版本号
     */
    @Override
    public void trackUpdate(String contentId) {
        LogProxy.i("appFlyer trackUpdate appflyer contentId : " + contentId);
        // Without a context, the event is neither sent nor collected.
        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_content_id", contentId);
            AppsFlyerLib.getInstance().trackEvent(getContext(), "af_update", eventValue);
            updateCollectEvent("updateEvent",contentId);
        } else {
            LogProxy.i("appFlyer trackUpdate activity is null");
        }
    }

    /**
     * TrackSelfDefine 详见Appflyer文档
     *
     * @param eventName 事件名称
     */
    @Override
    public void trackSelfDefine(String eventName) {
        LogProxy.d("appFlyer TrackSelfDefine  eventName :" + eventName);
        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            // The event name is used as the event name, its only key and its value, so
            // "tutorial_done" sends {tutorial_done=tutorial_done}.
            eventValue.put(eventName, eventName);
            AppsFlyerLib.getInstance().trackEvent(getContext(), eventName, eventValue);
            updateCollectEvent("",eventName);
        } else {
            LogProxy.i("appFlyer trackSelfDefine activity is null");
        }
    }

    /**
     * GetAppflyerUnigueId 获取appflyer唯一ID到游戏里
     *
     * @return appflyer唯一ID
     */
    @Override
    public String getUnigueId() {
        String appsFlyerId = "";
        // Returns "" when there is no context.
        if (getContext() != null) {
            appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
        } else {
            LogProxy.i("getAppflyerUnigueId activity is null");
        }
        LogProxy.d("appFlyer GetAppflyerUnigueId :" + appsFlyerId);
        return appsFlyerId;
    }

    /*
     *  登陆事件
	 */
    @Override
    public void trackLoginEvent() {
        LogProxy.d("appFlyer TrackLoginEvent ");
        try {

            if (getContext() != null) {
                // A null value map sends the event with no parameters. The surrounding catch keeps
                // any exception from reaching the caller.
                AppsFlyerLib.getInstance().trackEvent(getContext(), "af_login", null);
                updateCollectEvent("","login");
            } else {
                LogProxy.i("trackLoginEvent activity is null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * trackUpdateServerUninstallToken appflyer卸载功能
     *
     * @param token 卸载token谷歌那边的token，Appflyer要用
     */
    @Override
    public void trackUpdateServerUninstallToken(String token) {
        // Passes the push token to AppsFlyer's uninstall tracking; the collector gets only the
        // method name, not the token.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getContext(), token);
        updateCollectEvent("","trackUpdateServerUninstallToken");
    }

    private void updateCollectEvent(String ep,String eb){
        // Both conditions must hold. Comparing as "1".equals means a null pre-status counts as
        // off.
        if(collectProtocol != null && "1".equals(rtGlobal.getGameInfo().getPreStatus())){
            collectInfo.setEm("AF");
            collectInfo.setEp(ep);
            collectInfo.setEb(eb);
            collectProtocol.collectEvent(collectInfo);
        }
    }

}
