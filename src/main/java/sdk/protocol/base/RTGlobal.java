/*
 * Process-wide singleton holding state shared by the SDK and its plugins. It holds the current
 * activity, context and application; project, game and recharge info; the parsed SDK params map; a
 * proxy callback; the registered plugins; and recorded event data. Plugins are added with
 * putPlugin and found by a protocol they declare or by title, with the first match in registration
 * order returned. The entry type in project info picks the main or the other plugin list and
 * decides isYcProxy. Only getInstance is synchronized, so the setters must run before code reads
 * these fields.
 */
package sdk.protocol.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.protocol.listener.PluginBasicEventListener;
import sdk.protocol.model.GameInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.ProjectInfo;
import sdk.protocol.model.RechargeInfo;

public class RTGlobal {
    private Activity activity;
    private Context context;
    private Application application;
    private PluginBasicEventListener pluginBasicEventListener;
    private ProjectInfo projectInfo = new ProjectInfo();
    private GameInfo gameInfo = new GameInfo();
    private RechargeInfo rechargeInfo = new RechargeInfo();
    private Map<String, Params> sdkMapParams;
    private Object proxyCallback = null;
    private List<Object> mPlugins = new ArrayList<>();
    private Map<String, Map<String, String>> mEvents = new HashMap<>();

    /**
     * volatile so that the double-checked lazy creation below publishes a fully built instance to
     * other threads.
     */
    private static volatile RTGlobal instance = null;

    public static RTGlobal getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the class
        // lock, stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (RTGlobal.class) {
                if (instance == null) {
                    instance = new RTGlobal();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public RechargeInfo getRechargeInfo() {
        return rechargeInfo;
    }

    public void setRechargeInfo(RechargeInfo rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
    }

    /**
     * Any non-zero entry type counts: 2 gives true, 0 gives false.
     */
    public boolean isYcProxy() {
        return (getProjectInfo().getEnterType() != 0);
    }

    public void putPlugin(RTBasePlugin plugin) {
        mPlugins.add(plugin);
    }

    public List<Object> getPlugins() {
        return mPlugins;
    }

    /**
     * Linear scan in registration order that returns the first plugin whose protocol list contains
     * the string, or null. Each entry is cast to RTBasePlugin, which putPlugin guarantees for
     * entries added through it.
     */
    public Object getPluginByProtocol(String protocol) {
        for (Object item : mPlugins) {
            RTBasePlugin plugin = (RTBasePlugin) item;
            if (plugin.getProtocols().contains(protocol)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * The title match ignores case; null when no plugin matches.
     */
    public Object getPluginByTitle(String title) {
        for (Object item : mPlugins) {
            RTBasePlugin plugin = (RTBasePlugin) item;
            if (plugin.getTitle().equalsIgnoreCase(title)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * Entry type 0 selects the main plugin list and any other value selects the other list,
     * matching isYcProxy.
     */
    public String getCurrentPlugins() {
        if (getProjectInfo().getEnterType() == 0) {
            return getProjectInfo().getPlugins();
        } else {
            return getProjectInfo().getOtherPlugins();
        }
    }

    public void setSdkMapParams(Map<String, Params> sdkMapParams) {
        this.sdkMapParams = sdkMapParams;
    }

    public Map<String, Params> getSdkMapParams() {
        return sdkMapParams;
    }

    public PluginBasicEventListener getPluginBasicEventListener() {
        return pluginBasicEventListener;
    }

    public void setPluginBasicEventListener(PluginBasicEventListener pluginBasicEventListener) {
        this.pluginBasicEventListener = pluginBasicEventListener;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Object getProxyCallback() {
        return proxyCallback;
    }

    public void setProxyCallback(Object proxyCallback) {
        this.proxyCallback = proxyCallback;
    }

    /**
     * A repeated event name replaces the earlier data; getEvents returns null for names never
     * stored.
     */
    public void putEvent(String eventName, Map<String, String> eventData) {
        mEvents.put(eventName, eventData);
    }

    public Map<String, String> getEvents(String eventName) {
        return mEvents.get(eventName);
    }

    /**
     * Looks up params keyed by the project's channel code, so setSdkMapParams must have run first;
     * a code absent from the map yields null.
     */
    public Params getChannelParams() {
        return getSdkMapParams().get(projectInfo.getChannelCode());
    }
}
