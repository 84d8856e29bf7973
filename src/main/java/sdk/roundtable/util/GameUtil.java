package sdk.roundtable.util;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;

import sdk.roundtable.base.RTGlobal;

/**
 * Messages to the game. Events travel as {"eventName": name, "eventData": data} to the game
 * object's "proxyToGame" method, the form the host activity uses (MainActivity.proxyToGame). The
 * game object is the one the game named through the host (its public static field
 * "gameObjectName"); until it is named, messages are only logged.
 */
public class GameUtil {

    private static final String EVENT_METHOD = "proxyToGame";

    /**
     * An event for callUnity; eventData is normally {"code", "obj", "msg"}.
     */
    public static JSONObject createEvent(String eventName, JSONObject eventData) {
        return event(eventName, eventData);
    }

    /**
     * Sends an event made by createEvent, as its JSON text.
     */
    public static void callUnity(String event) {
        send(EVENT_METHOD, event);
    }

    /**
     * Sends eventName with {"code": code, "obj": obj, "msg": msg}.
     */
    public static void callUnity(String eventName, String code, Object obj, Object msg) {
        JSONObject data = new JSONObject();
        data.put("code", code);
        data.put("obj", obj);
        data.put("msg", msg);
        callUnity(event(eventName, data).toString());
    }

    /**
     * Sends a game-proxy event (names like "v2_sdk_init_finish", "event_cash_finish"); data is a
     * JSON object or a plain text.
     */
    public static void onProxyToGame(String eventName, Object eventData) {
        send(EVENT_METHOD, event(eventName, eventData).toString());
    }

    /**
     * Calls the engine-side method of that name on the game object, without a message.
     */
    public static void onProxyToEngine(String method) {
        send(method, "");
    }

    private static JSONObject event(String eventName, Object eventData) {
        JSONObject event = new JSONObject();
        event.put("eventName", eventName);
        event.put("eventData", eventData);
        return event;
    }

    private static void send(String method, String message) {
        String gameObject = gameObjectName();
        if (StringUtil.isEmpty(gameObject)) {
            LogProxy.i("no game object yet, not sent : " + method + " " + message);
            return;
        }
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }

    private static String gameObjectName() {
        for (Activity activity : new Activity[]{RTGlobal.INSTANCE.getActivity(), UnityPlayer.currentActivity}) {
            try {
                if (activity != null) {
                    return (String) activity.getClass().getField("gameObjectName").get(null);
                }
            } catch (Exception e) {
                LogProxy.i(activity.getClass().getName() + " has no public static gameObjectName");
            }
        }
        return null;
    }
}
