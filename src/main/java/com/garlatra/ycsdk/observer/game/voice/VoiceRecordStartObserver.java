/*
 * Begins voice recording to a stored path through RTEvent when the returned observer receives an
 * item, and passes the recording result to an IVoiceListener. The constructor fixes the path and
 * the listener. Each emission that passes the YCUtil.isExec() check builds a record-start request
 * with a callback and runs it with exec().
 */
package com.garlatra.ycsdk.observer.game.voice;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IVoiceListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.port.function.IRTVoicePort;

public class VoiceRecordStartObserver implements IObserver {

    private String path = "";
    private IVoiceListener listener = null;

    public VoiceRecordStartObserver(String path, IVoiceListener listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    YCLog.i("YC", "voice record start");
                    RTEvent.INSTANCE.voiceRecordStart(path, new IRTVoicePort.IVoiceRecordCallBack() {
                        @Override
                        public void voiceRecordCallback(int code, String localpath, int times, String errmsg) {
                            YCLog.i("YC", String.format("voice record callback code : %s localpath : %s times : %s errormsg : %s", code, localpath, times, errmsg));
                            listener.voiceRecordCallback(code, localpath, times, errmsg);
                        }
                    }).exec();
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
