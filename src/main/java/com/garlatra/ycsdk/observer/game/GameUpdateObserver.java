/*
 * A JSON server reply is parsed, and when its code equals the success code, RTGlobal is asked for
 * this channel's update download URL. The update flow then starts on the main thread. Data moves
 * from resultStr to a map, then to the nested "obj" map, which may gain a forceUpdateUrl, and
 * finally into YCSDKUpdataUtil.startUpdate. The activity given at construction is both the route
 * to the main thread and the host passed to startUpdate.
 */
package com.garlatra.ycsdk.observer.game;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCSDKUpdataUtil;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.Util;

public class GameUpdateObserver implements IObserver<String> {

    private Activity activity = null;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    public GameUpdateObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(String resultStr) {
                if (YCUtil.isExec()) {
                    try {
                        YCLog.i("YC","update start");
                        // A parse failure here, or a missing "code" key on the next line, lands in
                        // the catch below. The user then sees a network-error toast.
                        final Map<String, Object> maps = JSONObject.parseObject(resultStr, Map.class);
                        // Any other code skips the update with no message.
                        if (maps.get("code").equals(YCode.HttpCode.SUCCESS)) {
                            // The lookup is keyed by the channel code. The channel's entry in
                            // sdkMapParams is passed along as that channel's parameters.
                            rtGlobal.getUpdateDownloadUrl(rtGlobal.getProjectInfo().getChannelCode(), rtGlobal.getSdkMapParams().get(rtGlobal.getProjectInfo().getChannelCode()), new ICommonCallBack() {
                                @Override
                                public void success(Object... param) {
                                    // "obj" holds the update details as a nested JSON value. It is
                                    // turned back into its string form and re-parsed into the map
                                    // that startUpdate receives.
                                    final Map<String, Object> params = JSONObject.parseObject(maps.get("obj").toString(), Map.class);
                                    // A blank or whitespace-only URL, such as "  ", leaves the obj
                                    // data untouched. A non-blank one adds or replaces
                                    // forceUpdateUrl and is stored untrimmed.
                                    if (param[0].toString().trim().length() > 0) {
                                        params.put("forceUpdateUrl", param[0].toString());
                                    }
                                    // startUpdate is posted through the activity onto the main
                                    // thread. params is final so the Runnable can capture it.
                                    Util.runOnMain(activity, new Runnable() {
                                        @Override
                                        public void run() {
                                            YCSDKUpdataUtil.startUpdate(activity, params);
                                        }
                                    });
                                }

                                @Override
                                public void fail(Object... param) {
                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // The message text is resolved at runtime from the string resource named
                        // "ycsdk_network_error".
                        YCUtil.toast(rtGlobal.getContext(),YCUtil.getString(rtGlobal.getContext(),"ycsdk_network_error"));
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
