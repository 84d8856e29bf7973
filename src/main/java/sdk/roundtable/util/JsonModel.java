package sdk.roundtable.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Holds the JSON object of the command being handled: putJson replaces it, the getters read its
 * fields. Text that is not a JSON object leaves an empty one.
 */
public class JsonModel {

    private static JSONObject json = new JSONObject();

    public static void putJson(String text) {
        JSONObject parsed = null;
        try {
            parsed = StringUtil.isEmpty(text) ? null : JSON.parseObject(text);
        } catch (Exception e) {
            LogProxy.i("not a json object : " + text);
        }
        json = parsed == null ? new JSONObject() : parsed;
    }

    /**
     * The field as text ("" when absent; nested objects and arrays as JSON text).
     */
    public static String getString(String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    /**
     * The field read as an int, given as text ("0" when absent).
     */
    public static String getInt(String key) {
        return String.valueOf(json.getIntValue(key));
    }
}
