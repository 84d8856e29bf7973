/*
 * Starts the splash flow for each emitted InitSdkDataModel when YCUtil.isExec() returns true. It
 * stores the splash info on YCSDKUserInfo and updates RTGlobal's activity if the model carries
 * one. It then hands the model to a SplashObserver on the main thread and triggers a
 * ScreenAdaptationObserver for the same activity.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.model.InitSdkDataModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;

/**
 * 启动Splash
 */
public class DoSplashObserver implements IObserver<InitSdkDataModel> {
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    /**
     * The callback is not used here directly; it is handed to each SplashObserver that onNext
     * creates.
     */
    private ISplashCallback callback = null;

    public DoSplashObserver(ISplashCallback callback){
        this.callback = callback;
    }

    @Override
    public Observer<InitSdkDataModel> getObserver() {
        return new Observer<InitSdkDataModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(InitSdkDataModel initSdkDataModel) {
                if (YCUtil.isExec()) {
                    YCLog.i("YC", "do splash");
                    userInfo.setSplashInfo(initSdkDataModel.splashInfo);
                    if (initSdkDataModel.activity != null){
                        RTGlobal.INSTANCE.setActivity(initSdkDataModel.activity);
                    }

                    // Only the splash step is moved to the main thread. The screen-adaptation
                    // subscription below has no observeOn and runs synchronously on the calling
                    // thread, so it may finish before the splash step starts.
                    Observable.just(initSdkDataModel)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SplashObserver(callback).getObserver());

                    // The empty string only serves as a trigger. The activity reaches
                    // ScreenAdaptationObserver through its constructor, and it is null if the
                    // model carried none.
                    Observable.just("")
                            .subscribe(new ScreenAdaptationObserver(initSdkDataModel.activity).getObserver());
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
