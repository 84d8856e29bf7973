package sdk.roundtable.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import sdk.protocol.model.GameInfo;
import sdk.protocol.model.ProjectInfo;
import sdk.protocol.model.RechargeInfo;
import sdk.roundtable.annotation.Channel;
import sdk.roundtable.annotation.Plugin;
import sdk.roundtable.listener.IAwardCallback;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.listener.IForeignCallback;
import sdk.roundtable.listener.IFunctionCallback;
import sdk.roundtable.listener.IJPCallback;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.listener.IRecCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * Process-wide state of the framework: activity and context, the project (sdk.xml), game and pay
 * models, the plugins and the host's callbacks.
 *
 * The plugins are created once a context is known, from assets/sdk.xml: the current plugin list
 * ("ycPlugins" in the YC mode, gameAssetsType != 0, else "Plugins"; its first entry is the channel
 * code) names titles, and "pluginClasses" lists the plugin classes. A class serves the titles of
 * its Channel or Plugin annotation, or else its package name under sdk.proxy. Each plugin gets
 * the JSON object of "sdkParams_<title>" as its parameters.
 */
public enum RTGlobal {

    INSTANCE;

    private Activity activity;
    private Context context;
    private Application application;

    private final ProjectInfo projectInfo = new ProjectInfo();
    private final GameInfo gameInfo = new GameInfo();
    private final RechargeInfo payInfo = new RechargeInfo();
    private final Map<String, Params> sdkMapParams = new HashMap<>();
    private Map<String, RTPlugin> plugins;
    private boolean login;

    private ICallback listener;
    private IFunctionCallback functionCallback;
    private IForeignCallback foreignCallback;
    private IJPCallback jpCallback;
    private IAwardCallback awardCallback;
    private IRecCallback recCallback;
    private IObbCallback obbCallback;
    private ICommonCallBack batteryCallback;
    private ICommonCallBack powerConnectionCallback;

    /*************************** activity, context ***************************/

    public Activity getActivity() {
        return activity;
    }

    /**
     * The activity also becomes the context; a null activity keeps the context. A new host
     * activity needs the plugins initialised again: their SDKs were set up on the old one.
     */
    public void setActivity(Activity activity) {
        if (activity != null && this.activity != null && activity != this.activity && plugins != null) {
            for (RTPlugin plugin : plugins.values()) {
                plugin.setInit(false);
            }
        }
        this.activity = activity;
        if (activity != null) {
            if (application == null) {
                application = activity.getApplication();
            }
            setContext(activity);
        }
    }

    public Context getContext() {
        return context;
    }

    void setContext(Context context) {
        this.context = context;
        getPlugins();
    }

    public Application getApplication() {
        return application;
    }

    void setApplication(Application application) {
        this.application = application;
        if (context == null) {
            setContext(application.getApplicationContext() != null ? application.getApplicationContext() : application);
        }
    }

    /*************************** models ***************************/

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public RechargeInfo getPayInfo() {
        return payInfo;
    }

    /**
     * Parameters by name: each plugin's sdkParams_<title>, plus what the host adds
     * ("gameConfigJson").
     */
    public Map<String, Params> getSdkMapParams() {
        return sdkMapParams;
    }

    Params getPluginParams(String title) {
        Params params = new Params();
        params.setParams(sdkMapParams.get(title));
        return params;
    }

    public int getEnterType() {
        return projectInfo.getEnterType();
    }

    /**
     * The YC mode: any enter type but 0.
     */
    public boolean isYcProxy() {
        return getEnterType() != 0;
    }

    /**
     * A channel account is logged in.
     */
    public boolean isLogin() {
        return login;
    }

    void setLogin(boolean login) {
        this.login = login;
    }

    /*************************** plugins ***************************/

    /**
     * The plugins by title, in the order of the plugin list; empty until a context is known.
     */
    public synchronized Map<String, RTPlugin> getPlugins() {
        if (plugins == null) {
            if (context == null) {
                return new LinkedHashMap<>();
            }
            plugins = new LinkedHashMap<>();
            load();
        }
        return plugins;
    }

    /**
     * The first plugin that implements the port, or null.
     */
    public <T> T getPort(Class<T> port) {
        for (RTPlugin plugin : getPlugins().values()) {
            if (port.isInstance(plugin)) {
                return port.cast(plugin);
            }
        }
        return null;
    }

    /**
     * The channel plugin: the one created under the channel code.
     */
    RTForeignChannelPlugin getChannel() {
        RTPlugin plugin = getPlugins().get(projectInfo.getChannelCode());
        return plugin instanceof RTForeignChannelPlugin ? (RTForeignChannelPlugin) plugin : null;
    }

    private void load() {
        Map<String, String> xml = readXml("sdk.xml");
        String ycPlugins = value(xml, "ycPlugins");
        projectInfo.setOtherPlugins(ycPlugins);
        projectInfo.setOtherOperator(ycPlugins.split(",")[0].trim());
        projectInfo.setPlugins(value(xml, "Plugins"));
        projectInfo.setOperator(value(xml, "Operator"));
        try {
            projectInfo.setEnterType(Integer.parseInt(value(xml, "gameAssetsType").trim()));
        } catch (NumberFormatException e) {
            LogProxy.i("gameAssetsType is not a number, plain proxy mode");
        }
        projectInfo.setAppTitle(value(xml, "appCode"));
        projectInfo.setAppKey(value(xml, "appKey"));
        projectInfo.setAppId(value(xml, "appId"));
        projectInfo.setAdCode(value(xml, "adCode"));
        projectInfo.setServerVersion(value(xml, "sdkParamsUrlVersion"));
        projectInfo.setExtraSign(value(xml, "extraSign"));
        projectInfo.setLanguageName(value(xml, "languageName"));
        projectInfo.setPublicKey(value(xml, "publicKey"));
        projectInfo.setSdkVersion(value(xml, "sdkVersion"));
        projectInfo.setYcDomain(value(xml, "sdkParamsDomain"));
        // 首次上报时间: the first start of the app, kept across starts
        SharedPreferences prefs = context.getSharedPreferences("roundtable", Context.MODE_PRIVATE);
        if (!prefs.contains("first_report_time")) {
            prefs.edit().putString("first_report_time", String.valueOf(System.currentTimeMillis() / 1000)).apply();
        }
        projectInfo.setFirstReportTime(prefs.getString("first_report_time", ""));

        boolean yc = isYcProxy();
        String[] classes = value(xml, "pluginClasses").split(",");
        for (String title : projectInfo.getCurrentPlugins().split(",")) {
            title = title.trim();
            if (title.length() == 0) {
                continue;
            }
            Params params = new Params();
            String json = value(xml, "sdkParams_" + title);
            if (json.trim().length() > 0) {
                params.setParams(JSON.parseObject(json));
            }
            sdkMapParams.put(title, params);
            RTPlugin plugin = create(title, classes, yc);
            if (plugin != null) {
                plugins.put(title, plugin);
            }
        }
        LogProxy.i("channel " + projectInfo.getChannelCode() + ", plugins " + plugins.keySet());
    }

    private RTPlugin create(String title, String[] classes, boolean yc) {
        for (String name : classes) {
            try {
                Class<?> type = Class.forName(name.trim());
                if (titleOf(type, yc, title)) {
                    RTPlugin plugin = (RTPlugin) type.newInstance();
                    plugin.setTitle(title);
                    return plugin;
                }
            } catch (Exception | LinkageError e) {
                LogProxy.i("plugin class " + name + " not created : " + e);
            }
        }
        LogProxy.i("no plugin class for " + title);
        return null;
    }

    private static boolean titleOf(Class<?> type, boolean yc, String title) {
        String[] titles;
        Channel channel = type.getAnnotation(Channel.class);
        Plugin plugin = type.getAnnotation(Plugin.class);
        if (channel != null) {
            titles = yc ? channel.ycTitle() : channel.proxyTitle();
        } else if (plugin != null) {
            titles = yc ? plugin.ycTitle() : plugin.proxyTitle();
        } else {
            String packageName = type.getName().substring(0, type.getName().lastIndexOf('.'));
            titles = new String[]{packageName.substring(packageName.lastIndexOf('.') + 1)};
        }
        for (String t : titles) {
            if (t.equals(title)) {
                return true;
            }
        }
        return false;
    }

    private static String value(Map<String, String> xml, String key) {
        String value = xml.get(key);
        return value == null ? "" : value;
    }

    /**
     * The String elements (Name, Value or else the text) of an assets XML file; empty when it
     * cannot be read.
     */
    private Map<String, String> readXml(String name) {
        Map<String, String> map = new HashMap<>();
        try (InputStream in = context.getAssets().open(name)) {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            NodeList list = builder.parse(in).getElementsByTagName("String");
            for (int i = 0; i < list.getLength(); i++) {
                Element element = (Element) list.item(i);
                String value = element.getAttribute("Value");
                map.put(element.getAttribute("Name"), value.trim().length() > 0 ? value : element.getTextContent());
            }
        } catch (Exception e) {
            LogProxy.i(name + " not read : " + e);
        }
        return map;
    }

    /*************************** host callbacks ***************************/

    public ICallback getListener() {
        return listener;
    }

    public void setListener(ICallback listener) {
        this.listener = listener;
    }

    public IFunctionCallback getFunctionCallback() {
        return functionCallback;
    }

    public void setFunctionCallback(IFunctionCallback functionCallback) {
        this.functionCallback = functionCallback;
    }

    public IForeignCallback getForeignCallback() {
        return foreignCallback;
    }

    public void setForeignCallback(IForeignCallback foreignCallback) {
        this.foreignCallback = foreignCallback;
    }

    public IJPCallback getJpCallback() {
        return jpCallback;
    }

    public void setJpCallback(IJPCallback jpCallback) {
        this.jpCallback = jpCallback;
    }

    public IAwardCallback getAwardCallback() {
        return awardCallback;
    }

    public void setAwardCallback(IAwardCallback awardCallback) {
        this.awardCallback = awardCallback;
    }

    public IRecCallback getRecCallback() {
        return recCallback;
    }

    public void setRecCallback(IRecCallback recCallback) {
        this.recCallback = recCallback;
    }

    public IObbCallback getObbCallback() {
        return obbCallback;
    }

    public void setObbCallback(IObbCallback obbCallback) {
        this.obbCallback = obbCallback;
    }

    public ICommonCallBack getBatteryCallback() {
        return batteryCallback;
    }

    public void setBatteryCallback(ICommonCallBack batteryCallback) {
        this.batteryCallback = batteryCallback;
    }

    public ICommonCallBack getPowerConnectionCallback() {
        return powerConnectionCallback;
    }

    public void setPowerConnectionCallback(ICommonCallBack powerConnectionCallback) {
        this.powerConnectionCallback = powerConnectionCallback;
    }

    /*************************** channel answers ***************************/

    /**
     * The channel's own update package URL for callback.success(url); "" keeps the server's.
     */
    public void getUpdateDownloadUrl(String channelCode, Params params, ICommonCallBack callback) {
        RTPlugin plugin = getPlugins().get(channelCode);
        if (plugin instanceof RTForeignChannelPlugin) {
            ((RTForeignChannelPlugin) plugin).getUpdateDownloadUrl(params, callback);
        } else {
            callback.success("");
        }
    }

    /**
     * Whether the channel lets a payment go on (asked after beforeRechargeRequest).
     */
    public boolean isContinuePay() {
        RTForeignChannelPlugin channel = getChannel();
        return channel == null || channel.isContinuePay();
    }

    /**
     * Whether the payment needs an order from the game server (createOrder.do) first.
     */
    public boolean isRequestCreateOrder() {
        RTForeignChannelPlugin channel = getChannel();
        return channel == null || channel.isRequestCreateOrder();
    }

    /**
     * The channel's extra order data for the game server ("" for none).
     */
    public String getExt(String channelCode, Params params) {
        RTPlugin plugin = getPlugins().get(channelCode);
        return plugin instanceof RTForeignChannelPlugin ? ((RTForeignChannelPlugin) plugin).ext(params) : "";
    }
}
