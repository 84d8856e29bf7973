/*
 * Starts application-level initialization when an Application is emitted. After the isExec() and
 * null checks pass, it executes RTEvent's initApplication event. It then pushes one item through a
 * fresh InitAppObserver and finally logs the YC version, the project's ad code and whether the
 * device is a simulator, so the ad code is read from RTGlobal only after both initialization steps
 * have run.
 */
package com.garlatra.ycsdk.observer.game.application;

import android.app.Application;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.observer.game.InitAppObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.Util;

public class InitApplicationObserver implements IObserver<Application> {
    /**
     * Shared singleton reference taken at construction; here it is only used to read project info
     * for logging.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    @Override
    public Observer<Application> getObserver() {
        return new Observer<Application>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Application application) {
                if (YCUtil.isExec()) {
                    if (application != null) {
                        YCLog.i("YC", "init application start : " + Util.getCurProcessName(application.getBaseContext()));
                        RTEvent.INSTANCE.initApplication(application).exec();

                        // Observable.just emits the empty string and completes on the calling
                        // thread, so InitAppObserver's onNext is invoked before the log lines
                        // below run; the value carries no data.
                        Observable.just("").subscribe(new InitAppObserver().getObserver());

                        YCLog.i("YC", "yc version : " + YCUtil.getYCVersion(application.getApplicationContext()));
                        // getProjectInfo() is dereferenced directly, so project info must already
                        // be set by this point.
                        YCLog.i("YC", "adCode : " + rtGlobal.getProjectInfo().getAdCode());
                        YCLog.i("YC", "isSimulator : " + YCUtil.DeviceUtil.isSimulator());

                    }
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
