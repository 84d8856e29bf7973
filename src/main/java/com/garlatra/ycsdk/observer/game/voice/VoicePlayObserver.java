/*
 * Plays the voice file at a stored path through RTEvent whenever the returned observer receives an
 * item, and reports the end of playback to an IVoiceListener. Path and listener are set once in
 * the constructor. On each emission that YCUtil.isExec() allows, the play request is built, given
 * an end-of-play callback and run with exec().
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

public class VoicePlayObserver implements IObserver {

    private String path = "";
    private IVoiceListener listener = null;

    public VoicePlayObserver(String path, IVoiceListener listener) {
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
                    YCLog.i("YC", "voice play start");
                    RTEvent.INSTANCE.voicePlay(path, new IRTVoicePort.IVoicePlayCallBack() {
                        @Override
                        public void voicePlayEndCallback(int code, String playPath, String msg) {
                            YCLog.i("YC", "voice play end");
                            // The port's end callback is mapped onto the listener's
                            // voicePlayCallback, passing the code, played path and message through
                            // as received.
                            listener.voicePlayCallback(code, playPath, msg);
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
