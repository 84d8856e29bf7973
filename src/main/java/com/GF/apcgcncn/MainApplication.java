/*
 * Forwards the application's context attachment, creation, configuration and memory callbacks to
 * the YCSDK singleton, each after the framework's own handling, and routes resource, theme and
 * system-service lookups through ApplicationModel with this application as argument.
 */
package com.GF.apcgcncn;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.model.ApplicationModel;

/**
 * The game's application: passes its start and lifecycle to YCSDK, and answers resources, theme
 * and system services through ApplicationModel.
 */
public class MainApplication extends Application {

    /**
     * Fetched when the application object is constructed, so the singleton exists before
     * attachBaseContext forwards to it.
     */
    private YCSDK api = YCSDK.getInstance();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is already attached when YCSDK receives it.
        api.attachBaseContext(base, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api.initApplication(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        api.applicationOnConfigurationChanged(newConfig, this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        api.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        api.onTrimMemory(this, level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        api.onTerminate(this);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup on this application, including the framework's, goes through
        // ApplicationModel instead of the base context.
        return ApplicationModel.INSTANCE.getResources(this);
    }

    @Override
    public Resources.Theme getTheme() {
        return ApplicationModel.INSTANCE.getTheme(this);
    }

    @Override
    public Object getSystemService(String name) {
        return ApplicationModel.INSTANCE.getSystemService(this, name);
    }
}
