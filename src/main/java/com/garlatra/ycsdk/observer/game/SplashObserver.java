/*
 * Runs the startup splash sequence once initialization data arrives. splash first subscribes a
 * version check through VersionRequestObservable and GameUpdateObserver. It then asks RTEvent for
 * splash image names, adds them to the model's GameSplashInfo, and shows the splash, relaying
 * start, complete and dismiss to the optional ISplashCallback. The model's status field, read when
 * playback completes, decides which argument dismissSplash receives.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.model.InitSdkDataModel;
import com.garlatra.ycsdk.observable.VersionRequestObservable;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Util;

public class SplashObserver implements  IObserver<InitSdkDataModel> {

    /**
     * May be null; every use is guarded, so a null callback only skips the notifications.
     */
    private ISplashCallback callback = null;

    public SplashObserver(ISplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public Observer<InitSdkDataModel> getObserver() {
        return new Observer<InitSdkDataModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InitSdkDataModel initSdkDataModel) {
                if (!YCUtil.isExec())   return;
                LogProxy.i("start splash()1");
                splash(initSdkDataModel);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void splash(final InitSdkDataModel initSdkDataModel) {
        // The version check is subscribed before the splash handler starts, and the splash flow
        // below does not consult its result.
        new VersionRequestObservable().getObservable().subscribe(new GameUpdateObserver(RTGlobal.INSTANCE.getActivity()).getObserver());

        RTEvent.INSTANCE.startSplashHandler(new ICommonCallBack() {
            @Override
            public void success(Object... strings) {
                // Without splash info from initialization, a default of 1.5 seconds and an empty
                // image list is created, so the name loop and showSplash have an object to work
                // on.
                if (initSdkDataModel.splashInfo == null) {
                    initSdkDataModel.splashInfo = new GameSplashInfo(1.5f, new ArrayList<String>());
                }

                if (strings != null && strings.length > 0) {
                    // The handler supplies two string arrays. Util.screenOrientation selects index
                    // 0 when true and index 1 otherwise, and each name in the chosen array is
                    // added in order through setNewImageName.
                    String[] splash = Util.screenOrientation(RTGlobal.INSTANCE.getActivity()) ? (String[]) strings[0] : (String[]) strings[1];
                    for (int i = 0; i < splash.length; ++i) {
                        YCLog.i("YC", "splash name : " + splash[i]);
                        initSdkDataModel.splashInfo.setNewImageName(splash[i]);
                    }
                }
                YCLog.i("start splash()2:"+(initSdkDataModel.splashInfo.getSplashImageList() == null));
                RTEvent.INSTANCE.showSplash(initSdkDataModel.activity, initSdkDataModel.splashInfo.getSplashImageList(), initSdkDataModel.splashInfo.getSeconds(), new sdk.roundtable.listener.ISplashCallback() {
                    @Override
                    public void splashStart() {
                        YCLog.i("YC", "start splash");
                        if (callback != null) {
                            callback.splashStart();
                        }
                    }

                    @Override
                    public void splashComplete() {
                        YCLog.i("YC", "splash complete status : " + initSdkDataModel.status);
                        if (callback != null) {
                            callback.splashComplete();
                        }

                        // A fixed substring in the channel code forces dismissSplash("")
                        // regardless of status. Otherwise status 0 sends "" and any other status
                        // sends "2".
                        if (RTGlobal.INSTANCE.getProjectInfo().getChannelCode().contains("baidu")) {
                            RTEvent.INSTANCE.dismissSplash("").exec();
                        } else {
                            if (initSdkDataModel.status == 0) {
                                YCLog.d("YC", "闪屏播放完成回调,准备关闭dialog");
                                RTEvent.INSTANCE.dismissSplash("").exec();
                            } else {
                                RTEvent.INSTANCE.dismissSplash("2").exec();
                            }
                        }
                        // closeSplash runs after the dismiss call on every branch.
                        RTEvent.INSTANCE.closeSplash().exec();
                    }

                    @Override
                    public void dismiss() {
                        if (callback != null) {
                            callback.dismiss();
                        }
                    }
                }).exec();

                RTEvent.INSTANCE.openSplash().exec();
            }

            @Override
            public void fail(Object... strings) {

            }
        }, null).exec();
    }
}
