/*
 * Sets up the plugin system from configuration: it loads generated binder classes that register
 * plugins and event maps, builds plugin instances with the interfaces they implement, reads
 * sdk.xml into RTGlobal's project info and per-plugin params, applies ad-collection toggles and
 * installs the proxy callback object. All results go into the shared RTGlobal, which FTMediator
 * and EventManage read later. Both createObject and init take plugin names from RTGlobal's
 * current-plugin list, and the ad toggles in init act only on plugins RTGlobal already returns by
 * title. Most errors are printed and swallowed rather than thrown.
 */
package gf.roundtable.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.JsonUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.channel.ChannelUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.Params;

/*
 * 通过插件标识信息获取插件对象
 * */
public class PluginFactory {

    /**
     * Taken once at class load, so every method works on the same RTGlobal instance.
     */
    private static RTGlobal mGlobal = RTGlobal.getInstance();

    /*
     * 实例化各个插件对象
     * */
    public static void createObject(){
        // For each comma-separated current plugin name, loads sdk.proxy.gen.<name>_bind_plugin and
        // calls registerPlugin then registerEvents; e.g. "a,b" handles a before b. A failing
        // method is printed and the next still runs, but a missing class ends the loop and skips
        // all later names.
        try {
            String[]plugins=mGlobal.getCurrentPlugins().split(",");
            for (String plugin : plugins) {
                Class<?> clz = Class.forName("sdk.proxy.gen."+plugin+"_bind_plugin");
                try {
                    // Both methods must be public and static: getMethod sees only public methods
                    // and invoke is given no receiver.
                    Method method = clz.getMethod("registerPlugin");
                    method.invoke(null);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                try {
                    Method method = clz.getMethod("registerEvents");
                    method.invoke(null);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化插件
     * @param title
     * @param clzz
     */
    public static void putPluginWithTitle(String title, String clzz){
        try {
            // Needs a public no-argument constructor; any failure, including a class that is not
            // an RTBasePlugin, is printed and nothing is added.
            RTBasePlugin plugin = (RTBasePlugin) Class.forName(clzz).newInstance();
            List<String>listProtocols=new ArrayList<>();
            // getInterfaces lists only interfaces the class itself declares, not those of
            // superclasses or parent interfaces, and those simple names are the only protocols
            // recorded.
            Class[] interfaces = plugin.getClass().getInterfaces();
            for (Class clz : interfaces) {
                LogUtil.i(String.format("add protocol title : %s name : %s", title, clz.getSimpleName()));
                listProtocols.add(clz.getSimpleName());
            }
            plugin.setTitle(title);
            plugin.setProtocols(listProtocols);
            // The duplicate check relies on the plugin's equals, as collection contains does.
            if (!mGlobal.getPlugins().contains(plugin)){
                mGlobal.putPlugin(plugin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putPluginWithEvents(String title,Map<String,String>events){
        try {
            // The first event map registered for a title is kept; later calls for the same title
            // leave it untouched.
            if (mGlobal.getEvents(title)==null){
                mGlobal.putEvent(title,events);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(){
        // Every key falls back to "" when missing from sdk.xml, except gamePayRate, which falls
        // back to "100", and gameAssetsType, which falls back to "0" (the plain proxy mode).
        Map<String, Params> map = Util.resolveClassXml(mGlobal.getContext(), "sdk.xml");
        String yPlugins = map.get("ycPlugins")==null? "": map.get("ycPlugins").getString("value");
        String Operator = map.get("Operator")==null? "": map.get("Operator").getString("value");
        // otherOperator is the first entry of ycPlugins and otherPlugins the whole list: "a,b"
        // gives "a" and "a,b"; a missing entry gives "" for both, since splitting "" yields one
        // empty string.
        String otherOperator=yPlugins.split(",")[0];
        String Plugins = map.get("Plugins")==null? "": map.get("Plugins").getString("value");
        String otherPlugins=yPlugins;
        String appTitle = map.get("appCode")==null? "": map.get("appCode").getString("value");
        String appKey = map.get("appKey")==null? "": map.get("appKey").getString("value");
        String serverVersion=map.get("sdkParamsUrlVersion")==null? "": map.get("sdkParamsUrlVersion").getString("value");
        String appId=map.get("appId")==null? "": map.get("appId").getString("value");
        String languageName=map.get("languageName")==null? "": map.get("languageName").getString("value");
        String area=map.get("sdkParamsArea")==null? "": map.get("sdkParamsArea").getString("value");
        String sdkVersion=map.get("sdkVersion")==null? "": map.get("sdkVersion").getString("value");
        String extraSign=map.get("extraSign")==null? "": map.get("extraSign").getString("value");
        String domain=map.get("sdkParamsDomain")==null? "": map.get("sdkParamsDomain").getString("value");
        String buglyId = map.get("buglyId")==null? "": map.get("buglyId").getString("value");
        String crcValue=map.get("crcValue")==null? "": map.get("crcValue").getString("value");
        String publicKey=map.get("publicKey")==null? "": map.get("publicKey").getString("value");
        String shareFlag=map.get("gameShare")==null? "": map.get("gameShare").getString("value");
        String payRate=map.get("gamePayRate")==null? "100": map.get("gamePayRate").getString("value");
        String gameAssetsType = map.get("gameAssetsType")==null? "0": map.get("gameAssetsType").getString("value");
        mGlobal.getProjectInfo().setOperator(Operator);
        mGlobal.getProjectInfo().setOtherOperator(otherOperator);
        mGlobal.getProjectInfo().setPlugins(Plugins);
        mGlobal.getProjectInfo().setOtherPlugins(otherPlugins);
        mGlobal.getProjectInfo().setAppTitle(appTitle);
        mGlobal.getProjectInfo().setAppKey(appKey);
        mGlobal.getProjectInfo().setServerVersion(serverVersion);
        mGlobal.getProjectInfo().setAppId(appId);
        mGlobal.getProjectInfo().setLanguageName(languageName);
        mGlobal.getProjectInfo().setArea(area);
        mGlobal.getProjectInfo().setSdkVersion(sdkVersion);
        mGlobal.getProjectInfo().setExtraSign(extraSign);
        mGlobal.getProjectInfo().setYcDomain(domain);
        mGlobal.getProjectInfo().setBuglyId(buglyId);
        mGlobal.getProjectInfo().setCrcValue(crcValue);
        mGlobal.getProjectInfo().setPublicKey(publicKey);
        mGlobal.getProjectInfo().setGameShareFlag(shareFlag);
        mGlobal.getProjectInfo().setGamePayRate(payRate);
        // A present gameAssetsType must be a decimal integer. An empty value makes parseInt throw
        // NumberFormatException, which stops init before plugin params are set.
        mGlobal.getProjectInfo().setEnterType(Integer.parseInt(gameAssetsType));

        // Each current plugin gets a Params from sdk.xml entry sdkParams_<name>, parsed as a JSON
        // object; blank or missing gives an empty map. E.g. sdkParams_a = {"k":"v"} stores {k=v}
        // under "a". Malformed JSON throws out of init.
        String[] split = mGlobal.getCurrentPlugins().split(",");
        Map<String, Params> mapParams = new HashMap();
        for (int i = 0; i < split.length; i++) {
            Params params = new Params();
            String value = map.get("sdkParams_" + split[i]) == null ? "" : map.get("sdkParams_" + split[i]).getString("value");
            params.setParams(value.trim().length() == 0 ? new HashMap() : JSONObject.parseObject(value, Map.class));
            mapParams.put(split[i], params);
        }
        mGlobal.setSdkMapParams(mapParams);

        //放入极限推广的广告编码和提交编码的后续转操作，如果入口配置有值，将进行数据覆盖，优先满足入口配置数值
        String adCodeValue = map.get("adCode") == null ? "" : map.get("adCode").getString("value");
        String oValue = map.get("cOfficial") == null ? "" : map.get("cOfficial").getString("value");

        // When adCode is set in sdk.xml, cOfficial is also taken from sdk.xml even if empty there;
        // otherwise both are read through ChannelUtil.
        if (!StringUtil.isEmpty(adCodeValue)) {
            mGlobal.getProjectInfo().setAdCode(adCodeValue);
            mGlobal.getProjectInfo().setcOfficial(oValue);
        } else {
            mGlobal.getProjectInfo().setAdCode(ChannelUtil.get(mGlobal.getContext(), "adCode"));
            mGlobal.getProjectInfo().setcOfficial(ChannelUtil.get(mGlobal.getContext(), "cOfficial"));
        }
        //广告插件和开关配置
        String adToggle = ChannelUtil.get(mGlobal.getContext(), "plugins");
        if (!StringUtil.isEmpty(adToggle)) {
            // Entries that are not JSON are skipped; each object's name picks a plugin by title,
            // status "1" turns ad collection on and any other status turns it off, e.g.
            // [{"name":"p","status":"0"}] switches p off. Names getPluginByTitle cannot find are
            // ignored.
            JSONArray jsonArray = JSON.parseArray(adToggle);
            for (int i = 0; i < jsonArray.size(); i++) {
                if (JsonUtil.isJson(jsonArray.getString(i))) {
                    Map<String, String> adMap = JSON.parseObject(jsonArray.getString(i), Map.class);
                    String name = adMap.get("name");
                    String status = adMap.get("status");
                    RTBasePlugin basePlugin = (RTBasePlugin) mGlobal.getPluginByTitle(name);
                    if (basePlugin != null) {
                        if (status.equals("1")) {
                            basePlugin.setAdCollectionOpen(true);
                        } else {
                            basePlugin.setAdCollectionOpen(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加回调对象
     */
    public static void setupCallback(){
        try {
            Object obj = null;
            // isYcProxy picks which of two receiver classes is created with its no-argument
            // constructor; EventManage.onPlugin2Proxy later calls acceptCallback on it. If loading
            // fails, the error is printed and no callback is set.
            if(RTGlobal.getInstance().isYcProxy()){
                Class object = Class.forName("com.GF.framework.YCReceiver");
                obj = object.newInstance();
            }else {
                Class object = Class.forName("sdk.oldproxy.ProxyReceiver");
                obj = object.newInstance();
            }
            RTGlobal.getInstance().setProxyCallback(obj);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
