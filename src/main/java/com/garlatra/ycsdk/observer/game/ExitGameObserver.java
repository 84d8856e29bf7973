/*
 * Each emitted exit handler first triggers the platform's "onExitGame" lifecycle event, and the
 * handler then closes the game. Everything is gated by YCUtil.isExec. When that returns false, the
 * emission is dropped and exitGame is not called.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKExit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTLifeCycle;
import sdk.roundtable.listener.ICommonCallBack;

public class ExitGameObserver implements IObserver<IYCSDKExit> {
    @Override
    public Observer<IYCSDKExit> getObserver() {
        return new Observer<IYCSDKExit>() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(final IYCSDKExit exit) {
                if(YCUtil.isExec()){
                    YCLog.i("YC","exit game start");
                    // success and fail both call exitGame. Once the event reports back, the exit
                    // goes ahead whatever the outcome, but it does wait for that report rather
                    // than exiting at once.
                    RTLifeCycle.INSTANCE.doLiveEvent("onExitGame", new ICommonCallBack() {
                        @Override
                        public void success(Object... objects) {
                            exit.exitGame();
                        }
                        @Override
                        public void fail(Object... objects) {
                            exit.exitGame();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) { }

            @Override
            public void onComplete() {

            }
        };
    }
}
