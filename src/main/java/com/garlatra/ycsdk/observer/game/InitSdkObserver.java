/*
 * This is the second startup stage, reached from InitSdkDataObserver. It sends the model to
 * SplashObserver on the main thread. Unless isYcUpdate is true, it also emits every plugin name
 * registered in RTGlobal to InitPluginObserver, again on the main thread. Both pipelines are
 * subscribed from onNext through observeOn, so the splash step and each plugin init are scheduled
 * onto the main thread instead of running inside this call.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.model.InitSdkDataModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sdk.roundtable.base.RTGlobal;

public class InitSdkObserver implements IObserver<InitSdkDataModel> {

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

                if(YCUtil.isExec()){
                    final Observer<InitSdkDataModel> splashObserver = new SplashObserver(null).getObserver();
                    Observable.just(initSdkDataModel)  //添加主线程
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(splashObserver);


                    //初始化插件
                    final List<String> listPlugins = new ArrayList<>();
                    // The key names are copied into a list before any emission, giving a snapshot
                    // of the registered plugins. Their order follows the map's keySet iteration.
                    Collection<String> listCollection = rtGlobal.getPlugins().keySet();
                    for (String title : listCollection) {
                        listPlugins.add(title);
                    }
                    // While an update is flagged, no plugin is initialized here, but the splash
                    // step above is still scheduled.
                    if(!userInfo.isYcUpdate()){
                        // One no-argument InitPluginObserver receives every name in turn, so each
                        // plugin gets an empty parameter map.
                        Observable.fromIterable(listPlugins).observeOn(AndroidSchedulers.mainThread()).subscribe(new InitPluginObserver().getObserver());
                    }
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
