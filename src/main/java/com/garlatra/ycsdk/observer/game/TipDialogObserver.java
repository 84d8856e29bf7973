/*
 * Reports a tip-dialog outcome to IYCSDKDialogCallBack through a permission check. showDialog asks
 * Util whether the permission array is already granted and, if so, calls ok at once. Otherwise it
 * requests the permissions and maps success to ok and failure to cancel.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKDialogCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.Util;

public class TipDialogObserver implements IObserver<String> {

    /**
     * Must be non-null: every run of showDialog ends in ok or cancel on it.
     */
    private IYCSDKDialogCallBack callBack;

    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    public TipDialogObserver(IYCSDKDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String msg) {
                if (!YCUtil.isExec())   return;
                showDialog(msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void showDialog(String msg) {
        // The permission check and the request both use this array, so changing which permissions
        // gate ok means editing this line.
        String[] permission = new String[]{};
        if (!Util.hasSelfPermissions( permission)) {
            Util.checkPermission(RTGlobal.INSTANCE.getActivity(), permission, new IRequestPermissionCallback() {
                @Override
                public void requestSuccess(String permission) {
                    callBack.ok();
                }

                @Override
                public void requestError(String permission) {
                    callBack.cancel();
                }
            });
        } else {
            callBack.ok();
        }
    }
}
