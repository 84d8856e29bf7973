/*
 * Each emitted step is recorded as a float-type flag in the shared RTGlobal game info: 1 for show
 * and 0 for anything else. Nothing is displayed here; the flag is only stored for later readers of
 * the game info.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkstep.YCSDKFloatStep;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;

public class FloatObserver implements IObserver<YCSDKFloatStep> {

    /**
     * This is a reference to the singleton, so every instance of this observer writes to the same
     * game info.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    @Override
    public Observer<YCSDKFloatStep> getObserver() {
        return new Observer<YCSDKFloatStep>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(YCSDKFloatStep yCSDKFloatStep) {
                if(YCUtil.isExec()){
                    YCLog.i("YC","show float start");
                    // Only YCSDKFloatStep.show sets 1. Every other step value falls to the else
                    // branch and sets 0.
                    if(yCSDKFloatStep.equals(YCSDKFloatStep.show)){
                        rtGlobal.getGameInfo().setFloatType(1);
                    }else{
                        rtGlobal.getGameInfo().setFloatType(0);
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
