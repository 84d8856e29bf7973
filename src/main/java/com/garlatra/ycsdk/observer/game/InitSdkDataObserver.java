/*
 * This is the first SDK startup stage. It stores the caller's activity, then runs a permission
 * check using the configured language. Only when the check succeeds does it store the activity
 * globally, set the user listener, and pass the same model on to InitSdkObserver. If isExec is
 * false, only the listener is stored and no initialization runs. A failed check only logs, and the
 * listener stays unset.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.model.InitSdkDataModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.Util;

public class InitSdkDataObserver implements IObserver<InitSdkDataModel> {

    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;

    @Override
    public Observer<InitSdkDataModel> getObserver() {
        return new Observer<InitSdkDataModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(final InitSdkDataModel initSdkDataModel) {
                // This happens before the isExec gate, so user info always holds the latest
                // activity, even when nothing else runs.
                userInfo.setActivity(initSdkDataModel.activity);
                if(YCUtil.isExec()){
                    // A null language name becomes "", so checkPermission always receives a
                    // non-null string.
                    String languageName = YCSDKUserInfo.INSTANCE.getLanguageName() == null ? "" : YCSDKUserInfo.INSTANCE.getLanguageName();
                    Util.checkPermission(initSdkDataModel.activity, languageName, new String[0], new IRequestPermissionCallback() {
                        @Override
                        public void requestSuccess(String s) {
                            YCLog.i("YC","init sdk data start");
                            // RTGlobal's activity is replaced only when the model carries one. A
                            // null activity leaves the previous value in RTGlobal, although
                            // userInfo above has already taken the null.
                            if (initSdkDataModel.activity != null) {
                                rtGlobal.setActivity(initSdkDataModel.activity);
                            }
                            userInfo.setUserListener(initSdkDataModel.userListener);
                            // Observable.just delivers on the calling thread with no scheduler, so
                            // InitSdkObserver's onNext runs inside this permission callback.
                            Observable.just(initSdkDataModel).subscribe(new InitSdkObserver().getObserver());
                        }

                        @Override
                        public void requestError(String s) {
                            YCLog.i("YC","permission request fail");
                        }
                    });
                }else{
                    // With the gate closed, the listener is stored directly, with no permission
                    // check and no further initialization.
                    userInfo.setUserListener(initSdkDataModel.userListener);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
