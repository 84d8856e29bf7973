/*
 * Each emitted plugin name is initialized by running the platform's plugin-init event and
 * executing it at once. Every emission wraps the same initParams map in a new Params. As a result,
 * all plugins in one subscription receive the same values.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.util.Params;

public class InitPluginObserver implements IObserver<String> {

    /**
     * The one-argument constructor replaces this map by reference, so later changes the caller
     * makes to that map are seen by later emissions. The no-argument constructor keeps the empty
     * HashMap. InitSdkObserver uses that form.
     */
    public Map<String, Object> initParams = new HashMap<>();

    public InitPluginObserver(Map<String, Object> initParams) {
        this.initParams = initParams;
    }

    public InitPluginObserver() {
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(String plugin) {
                if (YCUtil.isExec()) {
                    YCLog.i("YC","init sdk plugin : " + plugin);
                    Params params = new Params();
                    params.setParams(initParams);
                    // The event is built for this plugin name and then run immediately with exec.
                    RTEvent.INSTANCE.initPluginsLua(plugin, params).exec();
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
