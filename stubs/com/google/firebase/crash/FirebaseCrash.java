// Stand-in for Firebase crash reporting (com.google.firebase.crash.FirebaseCrash): reports are recorded, not sent.
package com.google.firebase.crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrash {

    /** Every report and logcat line, in order. */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static void report(Throwable throwable) {
        reports.add("report " + throwable);
        Log.w("FirebaseCrash", "report", throwable);
    }

    public static void logcat(int priority, String tag, String message) {
        reports.add("logcat " + tag + ": " + message);
        Log.println(priority, tag, message);
    }
}
