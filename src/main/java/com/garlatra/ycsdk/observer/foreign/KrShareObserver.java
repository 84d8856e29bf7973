package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observer.base.IObserver;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

/**
* 功能：分享.
*/
public class KrShareObserver implements IObserver{

    private String value1;
    private String value2;
    private String value3;



    /**
     * Arguments are stored in order and become the first three share parameters.
     */
    public KrShareObserver(String shareComment , String shareMessage , String layoutName){
        value1 = shareComment;
        value2 = shareMessage;
        value3 = layoutName;

    }
    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Object o) {

                // The remaining five share parameters are always empty strings. The emitted item
                // itself is ignored, so each emission shares the same content again.
                RTEvent.INSTANCE.share(value1,value2,value3,"","","","","").exec();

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
