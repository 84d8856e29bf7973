/*
 * Submits the score string and topId fixed at construction through RTEvent.updateScore each time
 * the observer receives an item. The item's value is ignored, and nothing runs when
 * YCUtil.isExec() returns false.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class UpdateScoreObserver implements IObserver {

    /**
     * Passed on as strings without parsing, so any numeric format is forwarded unchanged.
     */
    private String userScore = "";
    private String topId = "";

    public UpdateScoreObserver(String userScore, String topId) {
        this.userScore = userScore;
        this.topId = topId;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (!YCUtil.isExec())   return;
                YCLog.i("YC", "update score start");
                RTEvent.INSTANCE.updateScore(userScore, topId).exec();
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
