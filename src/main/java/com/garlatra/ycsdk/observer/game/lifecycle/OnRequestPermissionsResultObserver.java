/*
 * Delivers a stored permission request result to RTLifeCycle as the "onRequestPermissionsResult"
 * event whenever the returned observer gets an item. The request code, permission names and grant
 * results are captured by the constructor and sent unchanged on every emission, and the item
 * itself is ignored.
 */
package com.garlatra.ycsdk.observer.game.lifecycle;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTLifeCycle;
import sdk.roundtable.util.LogProxy;

public class OnRequestPermissionsResultObserver implements IObserver {
    private RTLifeCycle rtLifeCycle = RTLifeCycle.INSTANCE;
    private int requestCode = 0;
    /**
     * The empty arrays are only defaults, since the constructor replaces both with the references
     * the caller passes in.
     */
    private String[] permissions = new String[0];
    private int[] grantResults = new int[0];

    public OnRequestPermissionsResultObserver(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // This debug line is written for every item, before the YCUtil.isExec() check and
                // whatever its result.
                LogProxy.d("request permissions");
                if (YCUtil.isExec()) {
                    rtLifeCycle.doLiveEvent("onRequestPermissionsResult", requestCode, permissions, grantResults);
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
