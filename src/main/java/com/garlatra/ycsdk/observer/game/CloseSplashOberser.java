/*
 * Supplies an RxJava observer that dismisses the splash screen through RTEvent when an item
 * arrives, always passing the argument "1". The dismissal is skipped when the project's channel
 * code contains the excluded name, and everything is skipped when YCUtil.isExec() returns false.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;

/**
 * 开始游戏
 *
 * Description:开始游戏，退出splash Activity
 */

public class CloseSplashOberser implements IObserver {

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    YCLog.i("YC", "close splash");
                    // baidu渠道不关闭splash
                    if (!RTGlobal.INSTANCE.getProjectInfo().getChannelCode().contains("baidu")){
                        RTEvent.INSTANCE.dismissSplash("1").exec();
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
