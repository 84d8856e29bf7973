/*
 * Opens the leaderboard whose id arrives through the returned Observer by executing the roundtable
 * show-leaderboard event. The subscription, error and completion callbacks do nothing.
 */
package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observer.base.IObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class ShowLeaderboardObserver implements IObserver<String> {
    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String leaderboardId) {
                // Each emitted id runs its own show request, so emitting the same id twice issues
                // two requests.
                RTEvent.INSTANCE.showLeaderboard(leaderboardId).exec();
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
