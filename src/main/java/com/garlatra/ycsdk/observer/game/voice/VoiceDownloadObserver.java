/*
 * Starts a voice download through RTEvent each time the returned observer receives an item, then
 * hands the download result back to the caller's IVoiceListener. The path, URL and listener are
 * fixed by the constructor. On every emission that passes YCUtil.isExec(), a request is built with
 * a callback and run with exec(), and the callback logs the code, local path and error message and
 * forwards them unchanged.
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

public class VoiceDownloadObserver implements IObserver {

    private String downloadUrl = "";
    private IVoiceListener listener = null;
    private String path = "";

    /**
     * The constructor takes the path before the URL, and voiceDownload receives them in that same
     * order.
     */
    public VoiceDownloadObserver(String path, String downloadUrl, IVoiceListener listener) {
        this.downloadUrl = downloadUrl;
        this.listener = listener;
        this.path = path;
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
                    YCLog.i("YC", "voice download start");
                    RTEvent.INSTANCE.voiceDownload(path, downloadUrl, new IRTVoicePort.IVoiceRecordDownloadCallBack() {
                        @Override
                        public void voiceRecordDownloadCallback(int code, String localpath, String errmsg) {
                            YCLog.i("YC", String.format("voice download callback code : %s localpath : %s errmsg : %s", code, localpath, errmsg));
                            // The listener gets exactly the three values the voice port reported,
                            // in the same order.
                            listener.voiceRecordDownloadCallback(code, localpath, errmsg);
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
