/*
 * Routes named game events to plugin methods by reflection and looks plugins up by protocol or by
 * channel title, using the plugin list, event maps and project info held in RTGlobal. The
 * navigation(String ...) overloads log the call and hand off to customNavigation, which walks
 * plugins in list order, maps the event to a method name through that plugin's event map, and
 * invokes it with a Params, a String or no argument. Failures are logged and turned into an
 * empty-string result instead of being thrown. The event maps are read from the same RTGlobal
 * store that PluginFactory.putPluginWithEvents writes to.
 */
package gf.roundtable.util;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import java.util.Map;

import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTChannelPlugin;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.Params;

public class FTMediator {

    private static volatile FTMediator instance = null;
    private RTGlobal mGlobal;

    public FTMediator () {
        mGlobal = RTGlobal.getInstance();
    }

    public static FTMediator getInstance() {
        if (instance == null) {
            synchronized (FTMediator.class) {
                if (instance == null) {
                    instance = new FTMediator();
                }
            }
        }
        return instance;
    }

    public Object navigation(String event) {
        LogUtil.i(String.format("navigation eventName : %s", event));
        return customNavigation(event, null);
    }

    public Object navigation(String event, Params params) {
        LogUtil.i(String.format("navigation eventName : %s and params : %s", event, params));
        return customNavigation(event, params);
    }

    public Object navigation(String event, String info) {
        LogUtil.i(String.format("navigation eventName : %s and info : %s", event, info));
        return customNavigation(event, info);
    }

    /*
     * 调取游戏和SDK交互的接口方法
     * */
    public Object customNavigation(String event, Object object) {
        // Only the first plugin whose event map yields a non-blank method name is tried; its
        // outcome is returned even when the call fails, so later plugins are never consulted. E.g.
        // an entry login→doLogin with a String argument tries doLogin(String), then doLogin(); a
        // void method yields null from invoke, a missing one yields "". No match in any plugin
        // also ends with "".
        try {
            if (!StringUtil.isEmpty(event)) {
                for (Object plugin : RTGlobal.getInstance().getPlugins()) {
                    String title = ((RTBasePlugin) plugin).getTitle();
                    Map<String, String> eventsMap = mGlobal.getEvents(title);
                    // A plugin with no event map is skipped, and the search goes on with the
                    // later plugins.
                    if (eventsMap == null) {
                        LogUtil.i(String.format("event is empty : %s", title));
                        continue;
                    }
                    String methodName = eventsMap.get(event);
                    if (methodName != null && methodName.trim().length() > 0) {
                        if (object == null) {
                            LogUtil.i("invoke method no params");
                            try {
                                // getDeclaredMethod finds only methods declared on the plugin's
                                // own class, not inherited ones, and exceptions thrown inside the
                                // invoked method are caught here too and logged as not found.
                                return plugin.getClass().getDeclaredMethod(methodName).invoke(plugin);
                            } catch (Exception e) {
                                LogUtil.i("not found such method");
                                return "";
                            }
                        } else if (object instanceof Params) {
                            try {
                                LogUtil.i(String.format("invoke method with params title : %s memthodname : %s", title, methodName));
                                return plugin.getClass().getDeclaredMethod(methodName, Params.class).invoke(plugin, (Params) object);
                            } catch (Exception e) {
                                // Fallback: a method without a Params parameter is called with no
                                // arguments and the params are dropped.
                                try {
                                    LogUtil.i("invoke method with params and params is empty");
                                    return plugin.getClass().getDeclaredMethod(methodName).invoke(plugin);
                                } catch (Exception e2) {
                                    LogUtil.i("not found such method (params)");
                                    return "";
                                }
                            }
                        } else if (object instanceof String) {
                            try {
                                LogUtil.i(String.format("invoke method with string title : %s memthodname : %s", title, methodName));
                                return plugin.getClass().getDeclaredMethod(methodName, String.class).invoke(plugin, (String) object);
                            } catch (Exception e) {
                                try {
                                    LogUtil.i("invoke method with string and string is empty");
                                    return plugin.getClass().getDeclaredMethod(methodName).invoke(plugin);
                                } catch (Exception e2) {
                                    LogUtil.i("not found such method (string)");
                                    return "";
                                }
                            }
                        } else {
                            // Arguments other than Params or String end the search with "" without
                            // invoking anything.
                            LogUtil.i("no find such method with params");
                            return "";
                        }
                    }
                }
            } else {
                LogUtil.i("event name is empty");
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks up by the interface's simple name, the same form putPluginWithTitle records as
     * protocols. A missing plugin returns null after logging; the cast is unchecked, so a
     * mismatched type surfaces as ClassCastException where the caller assigns the result.
     */
    public <T> T navigation(Class<? extends T> clzz) throws NullPointerException {
        String protocol = clzz.getSimpleName();
        Object object = RTGlobal.getInstance().getPluginByProtocol(protocol);
        if (object == null) {
            LogUtil.i(String.format("plugin is null : " + protocol));
        }
        return (T) object;
    }

    /**
     * The channel plugin is the one registered under the project's channel code as its title; a
     * plugin under that title that is not an RTChannelPlugin makes this cast throw
     * ClassCastException.
     */
    public RTChannelPlugin getChannel() {
        return (RTChannelPlugin) mGlobal.getPluginByTitle(mGlobal.getProjectInfo().getChannelCode());
    }
}
