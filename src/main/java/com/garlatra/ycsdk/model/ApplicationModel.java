/*
 * Enum singleton that passes an Application's resource, theme and system-service lookups to
 * RTEvent.INSTANCE and returns its results unchanged.
 */
package com.garlatra.ycsdk.model;

import android.app.Application;
import android.content.res.Resources;

import sdk.roundtable.base.RTEvent;

public enum ApplicationModel {

    INSTANCE;

    private RTEvent rtEvent = RTEvent.INSTANCE;

    public Resources getResources(Application application) {
        return rtEvent.getResources(application);
    }

    public Resources.Theme getTheme(Application application) {
        return rtEvent.getTheme(application);
    }

    public Object getSystemService(Application application, String name) {
        return rtEvent.getSystemService(application, name);
    }

}
