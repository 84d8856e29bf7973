/*
 * Holds an achievement id and an increment id that are fixed at construction. Each time the
 * returned Observer receives an item of any kind, it fires the roundtable increment-achievement
 * event with those two values.
 */
package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observer.base.IObserver;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

/**
* 功能：增加成就进度.
*/
public class IncrementAchievementObserver implements IObserver{
    private String achievementId = "";
    private int _id = 0;
    /**
     * The field defaults of an empty string and zero are always overwritten here, because this is
     * the only constructor.
     */
    public IncrementAchievementObserver(String _achievementId,int _incrementId){
        achievementId = _achievementId;
        _id = _incrementId;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                // The emitted item is unused and only triggers the call, so two emissions send the
                // same increment twice.
                RTEvent.INSTANCE.incrementAchievement(achievementId,_id).exec();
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
