/*
 * Registers a game-supplied IYCSDKJPCallback in two places when an item arrives. It is stored on
 * the YCSDKUserInfo singleton, and it is also wrapped in an IJPCallback adapter that is set on
 * RTGlobal. The adapter forwards each of its seven methods to the same callback with the arguments
 * untouched, so events raised through the round-table listener reach the game's implementation.
 * Registration happens only when YCUtil.isExec() returns true, and a later emission calls both
 * setters again with the new callback.
 */
package com.garlatra.ycsdk.observer.foreign.jp;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKJPCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IJPCallback;

public class SetJPCallbackObserver implements IObserver<IYCSDKJPCallback> {
    /**
     * Both fields point at process-wide singletons, so the callback set here is shared global
     * state rather than per-observer state.
     */
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    @Override
    public Observer<IYCSDKJPCallback> getObserver() {
        return new Observer<IYCSDKJPCallback>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final IYCSDKJPCallback callback) {
                if (YCUtil.isExec()){
                    userInfo.setJpCallback(callback);
                    // The callback parameter is declared final so that this anonymous adapter can
                    // capture it. The adapter only translates between the SDK interface and the
                    // round-table listener interface.
                    rtGlobal.setJpCallback(new IJPCallback() {
                        @Override
                        public void findLeadCodeSuccess(String code, String push_uid) {
                            callback.findLeadCodeSuccess(code, push_uid);
                        }

                        @Override
                        public void findLeadCodeFail(String status) {
                            callback.findLeadCodeFail(status);
                        }

                        @Override
                        public void bindLeadCodeSuccess(String errInfo) {
                            callback.bindLeadCodeSuccess(errInfo);
                        }

                        @Override
                        public void bindLeadCodeFail(String status) {
                            callback.bindLeadCodeFail(status);
                        }

                        @Override
                        public void errorInfoToGame(String errInfo) {
                            callback.errorInfoToGame(errInfo);
                        }

                        @Override
                        public void getMailTempFail(String errInfo) {
                            callback.getMailTempFail(errInfo);
                        }

                        @Override
                        public void sendMailResult(String status) {
                            callback.sendMailResult(status);
                        }
                    });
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
