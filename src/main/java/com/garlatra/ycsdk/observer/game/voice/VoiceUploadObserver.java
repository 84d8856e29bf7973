/*
 * Starts a voice upload through RTEvent each time the returned observer receives an item, and
 * hands the upload outcome to an IVoiceListener. The value stored as uploadUrl and the listener
 * are set by the constructor. Each emission that passes YCUtil.isExec() builds the upload request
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

public class VoiceUploadObserver implements IObserver {

    private String uploadUrl = "";
    private IVoiceListener listener = null;

    public VoiceUploadObserver(String uploadUrl, IVoiceListener listener) {
        this.uploadUrl = uploadUrl;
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
                    YCLog.i("YC", "voice upload start");
                    RTEvent.INSTANCE.voiceUpload(uploadUrl, new IRTVoicePort.IVoiceRecordUploadCallBack() {
                        @Override
                        public void voiceRecordUploadCallback(int code, String downUrl, String localpath, String key, String errmsg) {
                            YCLog.i("YC", String.format("voice upload callback code : %s downUrl : %s localpath : %s key : %s errormsg : %s", code, downUrl, localpath, key, errmsg));
                            listener.voiceRecordUploadCallback(code, downUrl, localpath, key, errmsg);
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
