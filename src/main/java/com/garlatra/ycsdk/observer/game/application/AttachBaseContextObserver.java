/*
 * Runs base-context attachment work each time its Observer receives any item. It first installs
 * MultiDex on the captured context. Then, if YCUtil.isExec() allows and the context is not null,
 * it logs the process name and executes RTEvent's attachBaseContext event with the captured
 * Application and Context.
 */
package com.garlatra.ycsdk.observer.game.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.Util;

public class AttachBaseContextObserver implements IObserver {
    private Context context = null;
    private Application application = null;

    public AttachBaseContextObserver(Context context, Application application) {
        this.context = context;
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
                // This runs before the isExec() check, so MultiDex is installed even when the rest
                // of the step is skipped.
                MultiDex.install(context);

                // The context null check guards the process-name lookup and the event, while
                // application is passed through unchecked.
                if (YCUtil.isExec() && context != null) {
                    YCLog.i("YC", "attach base context start : " + Util.getCurProcessName(context));
                    RTEvent.INSTANCE.attachBaseContext(application, context).exec();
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
