package com.standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the GAM collect server (&lt;bjm_gam_host&gt;/collect/game/mobileConfig.do): the
 * channel plugin reports the game's state ids there, signed with verifyKey =
 * md5(time + productid + mac + the key shared with the client). A report whose key checks out is
 * kept under its product and device; the answer says whether it was taken and how many states
 * that device has reported.
 */
public class GamRoutes {

    /** The key the client signs with (the plugin's ProxyUtil holds the same one). */
    private static final String VERIFY_KEY = "YOUR_MD5_VERIFY_KEY";

    /** Accepted state ids by "productid/device", in the order they came. */
    public static final Map<String, List<String>> states = new ConcurrentHashMap<>();

    static void register() {
        StandInServer.route("/collect/game/mobileConfig.do", GamRoutes::mobileConfig);
    }

    private static byte[] mobileConfig(StandInServer.Request request) throws Exception {
        Map<String, String> p = request.params;
        for (String name : new String[]{"time", "productid", "state", "verifyKey"}) {
            if (p.get(name) == null || p.get(name).isEmpty()) {
                return answer("1", "missing " + name, -1);
            }
        }
        String mac = p.get("mac") == null ? "" : p.get("mac");
        if (!md5(p.get("time") + p.get("productid") + mac + VERIFY_KEY).equalsIgnoreCase(p.get("verifyKey"))) {
            return answer("2", "verifyKey error", -1);
        }
        List<String> list = states.computeIfAbsent(p.get("productid") + "/" + p.get("device"), k -> new ArrayList<>());
        synchronized (list) {
            list.add(p.get("state"));
            return answer("0", "", list.size());
        }
    }

    private static byte[] answer(String code, String msg, int reported) {
        return StandInServer.text("{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"reported\":" + reported + "}");
    }

    private static String md5(String value) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
