/*
 * Wraps Firebase setup behind a lazily created singleton. Callers get the instance from
 * getInstance, then call initFireBaseSDK with an Activity to initialize FirebaseApp and keep that
 * activity. After that they may fetch the analytics instance or run crashReport, which sends two
 * sample reports and installs a default uncaught-exception handler. That handler reports each
 * crash to Firebase before passing it to any handler installed earlier.
 */
package com.jalvivel.sdk.firebaselibrary;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

public class FireBaseSDK {
    public static final String TAG = FireBaseSDK.class.getSimpleName();
    private static FireBaseSDK fireBaseSDK = null;

    private Activity activity = null;


    private FirebaseAnalytics mFirebaseAnalytics ;

    /**
     * The outer check skips the lock once the instance exists; the inner check, made under the
     * lock, stops a second thread that also saw null from building another instance.
     */
    public static FireBaseSDK getInstance(){
        if (fireBaseSDK == null) {
            synchronized (FireBaseSDK .class){
                if (fireBaseSDK == null) {
                    fireBaseSDK = new FireBaseSDK();
                }
            }
        }
        return fireBaseSDK;
    }

    public void initFireBaseSDK(Activity pactivity){
        Log.i(TAG,"firebase sdk init start");
        activity = pactivity;
        FirebaseApp.initializeApp(pactivity);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Only obtains the FirebaseAnalytics instance for the given activity and keeps it in
     * mFirebaseAnalytics.
     */
    public void upLoadDataAnalytics(Activity pactivity){
        Log.i(TAG,"upLoadDataAnalytics start");
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(pactivity);

    }

    public void crashReport(){
        Log.i(TAG,"crashReport  start");

            // This will log a user-reported issue
            Exception customLog = new Exception("Oops! Firebase non-fatal error!");
            FirebaseCrash.report(customLog);

            // Throwing and catching the NullPointerException gives FirebaseCrash a real stack
            // trace to report, along with an Error-level log line.
            try{
                throw new NullPointerException();
            }catch (NullPointerException e){
                // This will log a logcat message of level Error
                FirebaseCrash.logcat(Log.ERROR, TAG, "NPE caught");
                FirebaseCrash.report(e);
            }

            // Report uncaught Java exceptions
            final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Each call wraps whatever default handler is current, so calling crashReport twice
            // reports an uncaught exception twice before the earlier handler runs.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    FirebaseCrash.report(e);
                    // previousHandler is null when no default handler had been set; the crash is
                    // then only reported and handled no further here.
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(t, e);
                    }
                }
            });
    }



}
