/*
 * Registers a caller's battery callback with RTGlobal. The emitted ICommonCallback is wrapped in
 * the listener package's ICommonCallBack, whose success and fail forward their arguments
 * unchanged. The wrapper is stored only when YCUtil.isExec() allows.
 */
package com.garlatra.ycsdk.observer.game.common;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.ICommonCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.ICommonCallBack;

public class SetBatteryListenerObserver implements IObserver<ICommonCallback> {

    @Override
    public Observer<ICommonCallback> getObserver() {
        return new Observer<ICommonCallback>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final ICommonCallback iCommonCallback) {
                if (YCUtil.isExec()) {
                    // The two interfaces differ only by the capital B in their names; this adapter
                    // lets the caller's callback be handed to RTGlobal, which takes the
                    // listener-package type.
                    ICommonCallBack wrapper = new ICommonCallBack() {
                        @Override
                        public void success(Object... t) {
                            // t is passed on as the same array, so the caller receives the
                            // original arguments rather than a single nested array.
                            iCommonCallback.success(t);
                        }

                        @Override
                        public void fail(Object... t) {
                            iCommonCallback.fail(t);
                        }
                    };

                    // When isExec() is false this line is skipped, so the caller's callback is
                    // never registered through this path.
                    RTGlobal.INSTANCE.setBatteryCallback(wrapper);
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
