/*
 * Takes a two-element string array of invite code and name from an RxJava Observer and fires the
 * roundtable invite-activation event with them. Subscription, error and completion callbacks do
 * nothing.
 */
package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observer.base.IObserver;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.LogProxy;

/**
* 功能：激活邀请码.
*/
public class ActiveInviteObserver implements IObserver<String[]> {
    @Override
    public Observer<String[]> getObserver() {
        return new Observer<String[]>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onNext(@NonNull String[] codeAndName) {
                // Only the code in element 0 is logged. An array shorter than two elements throws
                // ArrayIndexOutOfBoundsException before the event runs.
                LogProxy.i("ActiveInviteObserver code= " + codeAndName[0]);
                RTEvent.INSTANCE.activeInvite(codeAndName[0],codeAndName[1]).exec();
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
