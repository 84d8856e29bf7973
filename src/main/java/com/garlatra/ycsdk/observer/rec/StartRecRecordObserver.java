/*
 * Starts a recording through RTEvent.INSTANCE.startRecRecord(path, env).exec() each time the
 * observer from getObserver receives an item. Both strings come from the constructor, and the call
 * is skipped when YCUtil.isExec() is false.
 */
package com.garlatra.ycsdk.observer.rec;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class StartRecRecordObserver implements IObserver {
    /**
     * 开始录制观察者
     */

    private String path = "";
    private String env = "";

    public StartRecRecordObserver(String path, String env) {
        this.path = path;
        this.env = env;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Nothing is logged on this path, and the emitted item itself is ignored.
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.startRecRecord(path,env).exec();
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
