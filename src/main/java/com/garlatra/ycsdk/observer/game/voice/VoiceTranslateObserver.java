/*
 * Asks RTEvent to translate a stored voice key when the returned observer receives an item, and
 * returns the text to an IVoiceListener in one of two callback forms. The key and listener come
 * from the constructor. After the YCUtil.isExec() check, the translate request is built with a
 * callback and run with exec().
 */
package com.garlatra.ycsdk.observer.game.voice;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IVoiceListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.port.function.IRTVoicePort;

public class VoiceTranslateObserver implements IObserver {
    private String key = "";
    private IVoiceListener listener = null;

    public VoiceTranslateObserver(String key, IVoiceListener listener) {
        this.key = key;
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
                    YCLog.i("YC", "voice translate start");
                    RTEvent.INSTANCE.voiceTranslate(key, new IRTVoicePort.IVoiceTranslateCallBack() {
                        @Override
                        public void voiceTanslateCallback(int code, String text, String errmsg) {
                            YCLog.i("YC", String.format("voice translate callback code : %s text : %s errormsg : %s", code, text, errmsg));
                            // The current user's language name picks the form. If it contains
                            // "cn", the listener gets the code, text and error message. Otherwise
                            // the key from the constructor is added before the text, so for a name
                            // such as "en" the call is voiceTanslateCallback(code, key, text,
                            // errmsg).
                            if (YCSDKUserInfo.INSTANCE.getLanguageName().contains("cn")) {
                                listener.voiceTanslateCallback(code, text, errmsg);
                            } else {
                                listener.voiceTanslateCallback(code, key, text, errmsg);
                            }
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
