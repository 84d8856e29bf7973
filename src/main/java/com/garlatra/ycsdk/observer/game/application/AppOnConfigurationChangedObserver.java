/*
 * Forwards a configuration change to the event layer. The constructor captures the Configuration
 * and the Application, and the Observer built by getObserver uses each emission only as a trigger.
 * When YCUtil.isExec() allows, it logs the current process name and executes RTEvent's
 * configuration-changed event with those captured values.
 */
package com.garlatra.ycsdk.observer.game.application;

import android.app.Application;
import android.content.res.Configuration;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.Util;

public class AppOnConfigurationChangedObserver implements IObserver {
    /**
     * Both fields are set once in the constructor and read on every onNext, so one instance
     * reports the same configuration for each emission.
     */
    private Configuration configuration = null;
    private Application application = null;

    public AppOnConfigurationChangedObserver(Configuration configuration, Application application){
        this.configuration = configuration;
        this.application = application;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // When isExec() is false nothing is logged or executed; application is
                // dereferenced without a null check, so the constructor must be given a non-null
                // Application.
                if (YCUtil.isExec()) {
                    YCLog.i("YC", "app on configuration changed start : " + Util.getCurProcessName(application.getBaseContext()));
                    RTEvent.INSTANCE.applicationOnConfigurationChanged(application, configuration).exec();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
