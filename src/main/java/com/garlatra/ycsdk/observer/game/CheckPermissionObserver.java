/*
 * Supplies an RxJava observer that asks RTEvent to check the permissions array given at
 * construction and relays the outcome to the game's IYCSDKPermissionCallback. Each result is
 * logged and then passed on unchanged, a success to requestSuccess and a failure to requestError.
 * The request is made only when YCUtil.isExec() returns true, and the emitted item is ignored.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPermissionCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.LogProxy;

/**
 * 动态获取权限
 *
 * Description:动态获取权限
 */

public class CheckPermissionObserver implements IObserver {
    /**
     * Both fields are kept by reference and read only when an event fires. The callback is invoked
     * without a null check, so it must be non-null by the time a result arrives.
     */
    private String[] permissions;
    private IYCSDKPermissionCallback callback;

    public CheckPermissionObserver(String[] permissions, IYCSDKPermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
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
                    LogProxy.i("CheckPermission...");
                    RTEvent.INSTANCE.checkPermission(permissions, new IRequestPermissionCallback() {
                        @Override
                        public void requestSuccess(String success) {
                            LogProxy.i("CheckPermission success is:" + success);
                            callback.requestSuccess(success);
                        }

                        @Override
                        public void requestError(String error) {
                            LogProxy.i("CheckPermission failed is:" + error);
                            callback.requestError(error);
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
