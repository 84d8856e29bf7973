// Stand-in for the Google advertising id (com.google.android.gms.ads.identifier.AdvertisingIdClient).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The advertising id is a UUID made once per install and kept in SharedPreferences. */
public class AdvertisingIdClient {

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("gms_ads_identifier_standin", Context.MODE_PRIVATE);
        String id = sp.getString("advertising_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("advertising_id", id).commit();
        }
        return new Info(id);
    }
}
