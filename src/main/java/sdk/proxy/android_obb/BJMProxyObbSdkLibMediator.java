/*
 * Adds expansion-file (OBB) checking to the plugin framework. Resume and stop lifecycle events are
 * passed on to ObbUtil. checkObb first asks for write-external-storage permission, then runs
 * ObbUtil.checkObb with the project's public key and turns each progress report into one of two
 * outcomes: a game-start event plus EmptyActivity once the download is complete, or a forward to
 * the caller's callback otherwise. The callback is also stored in rtGlobal before any of this
 * starts.
 */
package sdk.proxy.android_obb;

import android.Manifest;
import android.content.Intent;

import com.plugin.downloader.ObbUtil;

import sdk.roundtable.activity.EmptyActivity;
import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTObbPort;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.StringUtil;
import sdk.roundtable.util.Util;

public class BJMProxyObbSdkLibMediator extends RTPlugin implements IRTObbPort {

    @Override
    public void init(Params params) {
        // There is nothing to set up here, so success is reported at once.
        initSuccess(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 请确保任意resume生命周期中，都调用了以下方法.
         */
        ObbUtil.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        /**
         * 请确保任意stop生命周期中，都调用了以下方法.
         */
        ObbUtil.onStop();
    }

    @Override
    public void checkObb(final IObbCallback callback) {
        rtGlobal.setObbCallback(callback);
        ObbUtil.setLanguage(getProjectInfo().getLanguageName());
        Util.checkPermission(RTGlobal.INSTANCE.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IRequestPermissionCallback() {
            @Override
            public void requestSuccess(String permission) {
                LogProxy.i("check obb permission request success");
                // When the public key is empty no check runs and the callback is never invoked.
                if (!StringUtil.isEmpty(RTGlobal.INSTANCE.getProjectInfo().getPublicKey())) {
                    //校验资源
                    ObbUtil.checkObb(RTGlobal.INSTANCE.getActivity(), RTGlobal.INSTANCE.getProjectInfo().getPublicKey(), new ObbUtil.Listener() {
                        @Override
                        public void schedule(String totalSize, String currentSize, String speed, String percent, String msg, boolean status, String code) {
                            //totalSize：总共大小
                            //currentSize：当前大小
                            //speed：速度
                            //percent：百分比(注意-号)
                            //msg：错误
                            LogProxy.i(String.format("totalSize %s currentSize : %s speed : %s percent : %s", totalSize, currentSize, speed, percent));

                            // The download counts as finished only when percent is exactly "100"
                            // and speed holds no '-'. For example, percent "100" with speed "-1"
                            // still goes to the caller.
                            if (percent.equals("100") && !speed.contains("-")) {
                                LogProxy.i("start empty activity");
                                RTEvent.INSTANCE.collectGameStart("-996", "1", "0", "", "", "").exec();
                                RTGlobal.INSTANCE.getActivity().startActivityForResult(new Intent(RTGlobal.INSTANCE.getActivity(), EmptyActivity.class), 120);
                            } else {
                                // Both schedule overloads are called, so the caller receives the
                                // short and the full form of each report.
                                callback.schedule(totalSize, currentSize, speed, percent, msg);
                                callback.schedule(totalSize, currentSize, speed, percent, msg, status, code);
                            }

                            // This runs after either branch. A failed status with '-' in percent
                            // raises a network error event.
                            if (!status) {
                                if (percent.contains("-")) {
                                    RTEvent.INSTANCE.networkError("10", msg, "").exec();
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void requestError(String permission) {
                // A denial is only logged, and the OBB callback gets no result.
                LogProxy.i("check obb permission request fail : " + permission);
            }
        });
    }

}
