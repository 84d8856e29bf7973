/*
 * Runs SDK initialisation for each emitted InitSdkDataModel. When YCUtil.isExec() is true, it
 * first runs a permission check with an empty permission array. Only if that check succeeds does
 * it store the game config in RTGlobal, initialise the project, record the user listener and
 * gather the plugin names. Those names are then emitted one by one on the main thread to an
 * InitPluginObserver, unless userInfo.isYcUpdate() is true. When isExec is false, only the
 * activity and listener are recorded.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.model.InitSdkDataModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCProjectUtil;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.PermissionUtil;
import sdk.roundtable.util.Util;

/**
 * 执行初始化sdk操作
 */
public class DoInitObserver implements IObserver<InitSdkDataModel> {
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;

    @Override
    public Observer<InitSdkDataModel> getObserver() {
        return new Observer<InitSdkDataModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final InitSdkDataModel initSdkDataModel) {

                // This runs before the isExec gate, so the activity is stored even when the rest
                // of initialisation is skipped. On success it is overwritten below with RTGlobal's
                // activity.
                userInfo.setActivity(initSdkDataModel.activity);
                if (YCUtil.isExec()) {
                    // A null language name becomes an empty string, and the same value is used by
                    // both the permission check and the failure toast.
                    final String language = (YCSDKUserInfo.INSTANCE.getLanguageName() == null) ? "" : YCSDKUserInfo.INSTANCE.getLanguageName();
                    Util.checkPermission(initSdkDataModel.activity, language,
                            new String[0], new IRequestPermissionCallback() {
                                @Override
                                public void requestSuccess(String success) {
                                    YCLog.i("授权成功:" + success);
                                    RTGlobal mRTGlobal = RTGlobal.INSTANCE;
                                    Params mJsonParams = new Params();
                                    mJsonParams.setParams(initSdkDataModel.params);
                                    mRTGlobal.getSdkMapParams().put("gameConfigJson", mJsonParams);
                                    // RTGlobal's activity is replaced only when the model carries
                                    // one. Otherwise the activity RTGlobal already holds is kept,
                                    // and that is what userInfo receives below.
                                    if (initSdkDataModel.activity != null){
                                        mRTGlobal.setActivity(initSdkDataModel.activity);
                                    }

                                    YCLog.i("YC", "battery : " + YCUtil.getBatteryLevel());
                                    YCLog.i("YC", "isCharging : " + YCUtil.getIsCharging());
                                    YCLog.i("YC", String.format("total disk remain : %s", YCUtil.getSDAvailableSize(initSdkDataModel.activity)));

                                    YCProjectUtil.init();
                                    YCLog.i("YC", "do init");
                                    userInfo.setActivity(mRTGlobal.getActivity());
                                    userInfo.setUserListener(initSdkDataModel.userListener);

                                    List<String> listPlugins = new ArrayList<>();
                                    // A non-blank pluginName selects just that plugin, while a
                                    // blank one lists every key in RTGlobal's plugin map. For
                                    // example, " " trims to length 0, so all plugins are listed.
                                    if (initSdkDataModel.pluginName.trim().length() > 0){
                                        LogProxy.i("YC", "init title single : " + initSdkDataModel.pluginName);
                                        listPlugins.add(initSdkDataModel.pluginName);
                                    }else {
                                        for (String title : mRTGlobal.getPlugins().keySet()) {
                                            LogProxy.i("YC", "init title : " + title);
                                            listPlugins.add(title);
                                        }
                                    }

                                    // When isYcUpdate() is true, the list is built but never
                                    // emitted, so no plugin is initialised on this path.
                                    if (!userInfo.isYcUpdate()){
                                        Observable.fromIterable(listPlugins)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new InitPluginObserver(initSdkDataModel.params).getObserver());
                                    }
                                }

                                @Override
                                public void requestError(String error) {
                                    // On refusal, initialisation stops here: nothing is put into
                                    // RTGlobal, and this model's user listener is not recorded.
                                    YCLog.i("授权失败:" + error + YCSDKUserInfo.INSTANCE.getYcChannelCode());
                                    PermissionUtil.showPermissionOverToast(language);
                                }
                            });
                }else {
                    userInfo.setUserListener(initSdkDataModel.userListener);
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
