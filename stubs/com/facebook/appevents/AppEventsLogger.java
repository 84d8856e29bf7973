// Stand-in for Facebook app events (com.facebook.appevents.AppEventsLogger): events are recorded, not sent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.TreeMap;

/** Every activation and event, in order, as "name {params}" text. */
public class AppEventsLogger {

    /**
     * Not in the SDK's class: entries stay here in call order, unsent.
     */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private final String packageName;

    private AppEventsLogger(Context context) {
        packageName = context.getPackageName();
    }

    public static void activateApp(Application application) {
        record("activateApp " + application.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName, Bundle parameters) {
        TreeMap<String, Object> values = new TreeMap<>();
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                values.put(key, parameters.get(key));
            }
        }
        // Keys print sorted, as in fb_mobile_level_achieved {fb_level=3}, then the package.
        record(eventName + " " + values + " (" + packageName + ")");
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        record("fb_mobile_purchase {amount=" + purchaseAmount.toPlainString() + ", currency="
                + currency.getCurrencyCode() + "} (" + packageName + ")");
    }

    private static void record(String entry) {
        events.add(entry);
        Log.i("AppEventsLogger", entry);
    }
}
