/*
 * Submits a fixed leaderboard score. The id and score set in the constructor are sent through a
 * roundtable event each time the returned Observer gets an item.
 */
package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observer.base.IObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class SendLeaderboardScoreObserver implements IObserver {
    //排行榜ID
    private String leaderboardId = "";
    //得分
    private long score = 0;

    public SendLeaderboardScoreObserver(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;

    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // The received object is unused. The score stays a long, so values beyond int
                // range are passed as given.
                RTEvent.INSTANCE.sendLeaderboardScore(leaderboardId, score).exec();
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
