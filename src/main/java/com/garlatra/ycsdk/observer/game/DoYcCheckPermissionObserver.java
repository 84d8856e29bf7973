/*
 * Each emitted string starts a permission check whose guide style comes from the SDK-level enum
 * chosen at construction. The result goes to the caller's IPermissionCallback. getObserver builds
 * a new RxJava Observer each time it is called. Its onNext translates guideMode into the
 * platform's PermissionGuideEnum and hands it to Util.checkPermission. The platform callback is
 * then bridged onto callBack. The constructor's fields are read on every emission, so one instance
 * can serve several subscriptions.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.permission.core.IPermissionCallback;
import com.garlatra.ycsdk.ycsdkstep.YCPermissionGuideEnum;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.PermissionGuideEnum;
import sdk.roundtable.util.Util;

/**
 * 动态获取权限的时候，外部提示信息样式。
 */
public class DoYcCheckPermissionObserver implements IObserver<String> {
    /**
     * Not null-checked. A null callback only fails when a check result is reported back through
     * the bridge below.
     */
    private IPermissionCallback callBack ;
    /**
     * The only constructor assigns this field, so the None initializer is always overwritten.
     */
    private YCPermissionGuideEnum guideMode = YCPermissionGuideEnum.None;

    /**
     * guideMode is kept as passed; a null value makes the switch in onNext throw
     * NullPointerException.
     */
    public DoYcCheckPermissionObserver(YCPermissionGuideEnum guideMode, IPermissionCallback callBack) {
        this.guideMode = guideMode;
        this.callBack = callBack ;
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(final String permission) {
                PermissionGuideEnum permissionGuideEnum =PermissionGuideEnum.None ;
                // The constants map one-to-one by name, for example Tip becomes
                // PermissionGuideEnum.Tip. Any other value keeps the None default set just above.
                switch (guideMode){
                    case Tip :
                        permissionGuideEnum=PermissionGuideEnum.Tip;
                    break;
                    case Guide :
                        permissionGuideEnum=PermissionGuideEnum.Guide ;
                    break;
                    case All:
                        permissionGuideEnum=PermissionGuideEnum.All ;
                        break;
                    case None:
                        permissionGuideEnum=PermissionGuideEnum.None ;
                        break;
                }
                // Results are forwarded one-to-one: requestSuccess goes to permissionSuccess and
                // requestError goes to permissionDeny, each with the permission string the check
                // reports.
                Util.checkPermission(permissionGuideEnum, new IRequestPermissionCallback() {
                    @Override
                    public void requestSuccess(String permission) {
                        callBack.permissionSuccess(permission);
                    }

                    @Override
                    public void requestError(String permission) {
                        callBack.permissionDeny(permission);
                    }
                });


            }

            @Override
            public void onError(Throwable throwable) { }

            @Override
            public void onComplete() { }
        };
    }
}
