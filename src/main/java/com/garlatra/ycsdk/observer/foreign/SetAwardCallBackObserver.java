/*
 * Registers an award listener on the roundtable global object that relays each of its four award
 * and invite results to the caller's IYCSDKAwardCallBack, logging a short tag first. Registration
 * happens in onNext, so a new listener is set for each emitted callback, and only when
 * YCUtil.isExec() returns true.
 */
package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAwardCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IAwardCallback;
import sdk.roundtable.util.LogProxy;

public class SetAwardCallBackObserver implements IObserver<IYCSDKAwardCallBack> {
    @Override
    public Observer<IYCSDKAwardCallBack> getObserver() {
        return new Observer<IYCSDKAwardCallBack>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(final IYCSDKAwardCallBack callBack) {
                // When isExec() is false the emitted callback is dropped and no listener is set.
                if (YCUtil.isExec()) {
                    RTGlobal.INSTANCE.setAwardCallback(new IAwardCallback() {
                        @Override
                        public void onTakeAwardSuccess(String balance, String type, String number, String uid) {
                            LogProxy.i("TakeAwardSuccess");
                            // All four relays forward their arguments unchanged and in the same
                            // order.
                            callBack.onTakeAwardSuccess(balance,type,number,uid);
                        }

                        @Override
                        public void onInviteInfoSuccess(String number, String bindNumber, String uid, String state) {
                            LogProxy.i("InviteInfoSuccess");
                            callBack.onInviteInfoSuccess(number,bindNumber,uid,state);

                        }

                        @Override
                        public void onInviteActiveSuccess(String uid) {
                            LogProxy.i("InviteActiveSuccess");
                            callBack.onInviteActiveSuccess(uid);
                        }

                        @Override
                        public void onAwardIndoSuccess(String balance, String type, String number, String uid) {
                            LogProxy.i("AwardInfoSuccess");
                            // This relays to the callback method of the same name,
                            // onAwardIndoSuccess, although its log tag reads AwardInfoSuccess.
                            callBack.onAwardIndoSuccess(balance,type,number,uid);
                        }
                    });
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
