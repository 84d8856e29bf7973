package sdk.roundtable.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values handed to plugins: a plugin's sdk.xml parameters (sdkParams_<title>), the game's
 * init parameters, statistics. Missing values read as "".
 */
public class Params {

    private final Map<String, Object> params = new HashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    /**
     * The value as text, "" when absent.
     */
    public String getString(String key) {
        Object value = params.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Adds (and overwrites with) every entry of the map; null adds nothing.
     */
    public void setParams(Map<String, Object> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    public void setParams(Params other) {
        if (other != null) {
            params.putAll(other.params);
        }
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
