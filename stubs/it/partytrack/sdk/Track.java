// Stand-in for the PartyTrack tracking SDK (it.partytrack.sdk.Track): calls are recorded, nothing is sent.
package it.partytrack.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method builds a text entry and appends it to the shared calls list. An entry also goes to
 * the debug log only if setDebugMode(true) ran before that call.
 */
public class Track {

    /** Every call, in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void start(Context context, int appId, String appKey) {
        record("start " + context.getPackageName() + " app=" + appId + " key=" + appKey);
    }

    public static void event(int eventId) {
        record("event " + eventId);
    }

    public static void payment(String itemName, float itemPrice, String currency, int itemNum) {
        record("payment " + itemName + " " + itemPrice + " " + currency + " x" + itemNum);
    }

    public static void setCustomEventParameter(String key, String value) {
        record("setCustomEventParameter " + key + "=" + value);
    }

    public static void setOptionalParam(String key, String value) {
        record("setOptionalParam " + key + "=" + value);
    }

    public static void disableAdvertisementOptimize() {
        record("disableAdvertisementOptimize");
    }

    public static void setGooglePlayAdvertisingId(String advertisingId, boolean trackingEnabled) {
        record("setGooglePlayAdvertisingId " + advertisingId + " tracking=" + trackingEnabled);
    }

    private static void record(String entry) {
        calls.add(entry);
        if (debugMode) {
            Log.d("PartyTrack", entry);
        }
    }
}
