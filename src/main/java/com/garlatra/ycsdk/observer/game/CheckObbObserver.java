/*
 * Supplies an RxJava observer that starts an OBB check through RTEvent and relays its progress to
 * the game's callbacks. On each event it first reconciles its activity with RTGlobal. It then
 * registers a round-table IObbCallback adapter that sends each schedule overload to its own SDK
 * callback and skips a callback that is null. Nothing runs unless YCUtil.isExec() returns true.
 */
package com.garlatra.ycsdk.observer.game;

import android.app.Activity;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IObbCallback;
import com.garlatra.ycsdk.ycsdkinterface.IObbCallback1;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;

/**
 * 检查安卓的obb版本
 *
 * Description:检查安卓的obb版本
 */

public class CheckObbObserver implements IObserver {

    /**
     * Any of the three may be null: a null activity is filled in from RTGlobal, and a null
     * callback drops the matching progress reports.
     */
    private Activity activity = null;
    private IObbCallback callback = null;
    private IObbCallback1 callback1 = null;

    public CheckObbObserver(Activity activity, IObbCallback callback, IObbCallback1 callback1){
        this.activity = activity;
        this.callback = callback;
        this.callback1 = callback1;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    YCLog.i("check obb");
                    // With no activity supplied, the observer adopts RTGlobal's current one and
                    // keeps it in its field. A second event therefore takes the else branch and
                    // pushes that same activity back into RTGlobal. With an activity supplied, it
                    // becomes RTGlobal's activity before the check starts.
                    if (activity == null) {
                        activity = RTGlobal.INSTANCE.getActivity();
                    } else {
                        RTGlobal.INSTANCE.setActivity(activity);
                    }
                    // The two schedule overloads are routed separately. The five-argument form
                    // goes to callback, and the seven-argument form with status and code goes to
                    // callback1.
                    RTEvent.INSTANCE.checkObb(new sdk.roundtable.listener.IObbCallback() {
                        @Override
                        public void schedule(String totalSize, String currentSize, String speed, String percent, String msg) {
                            if (callback != null){
                                callback.schedule(totalSize, currentSize, speed, percent, msg);
                            }
                        }

                        @Override
                        public void schedule(String totalSize, String currentSize, String speed, String percent, String msg, boolean status, String code) {
                            if (callback1 != null){
                                callback1.schedule(totalSize, currentSize, speed, percent, msg, status, code);
                            }
                        }
                    }).exec();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
