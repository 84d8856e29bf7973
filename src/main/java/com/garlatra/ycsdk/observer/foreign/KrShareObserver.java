/*
 * Captures a share comment, a message and a layout name at construction. Whenever the returned
 * Observer receives an item, whatever it is, it sends a roundtable share event with those three
 * values.
 */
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

    private String shareComment;
    private String shareMessage;
    private String layoutName;



    public KrShareObserver(String shareComment , String shareMessage , String layoutName){
        this.shareComment = shareComment;
        this.shareMessage = shareMessage;
        this.layoutName = layoutName;

    }
    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Object o) {

                // The last five share arguments are always empty strings, so only the three
                // constructor values differ between calls. Each emission runs a new share event.
                RTEvent.INSTANCE.share(shareComment,shareMessage,layoutName,"","","","","").exec();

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
