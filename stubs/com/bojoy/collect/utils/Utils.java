// Stand-in for the bojoy collection SDK's device utilities (com.bojoy.collect.utils.Utils).
package com.bojoy.collect.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

public class Utils {

    /** The Google advertising id once doGAIDTask has fetched it, else null. */
    public static volatile String gaid;

    /** Fetches the advertising id off the main thread and keeps it in {@link #gaid}. */
    public static void doGAIDTask(Context context) {
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                gaid = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
            } catch (Exception e) {
                Log.w("BojoyCollect", "no advertising id: " + e);
            }
        }, "bojoy-gaid").start();
    }

    /** A device id for collection: a UUID made once per install and kept. */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("bojoy_collect_standin", Context.MODE_PRIVATE);
        String id = sp.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("unique_id", id).commit();
        }
        return id;
    }
}
