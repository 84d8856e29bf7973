/*
 * Each emitted server id starts the platform login, gated by YCUtil.isExec. A private routine also
 * initializes PermissionUtil and requests the given permissions. On success it logs in. On denial
 * it shows a Korean dialog that cannot be cancelled and offers two choices: open the app's
 * settings page, or exit. Both choices finish the activity and end the process.
 */
package com.garlatra.ycsdk.observer.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.PermissionUtil;

public class LoginObserver implements IObserver<String> {

    //需要申请的运行时权限
    private String[] permissions;

    @Override
    public Observer<String> getObserver() {

        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(final String serverId) {

                if(YCUtil.isExec()){
                    YCLog.i("YC","login sdk start");
                    // The server id is passed as emitted. The login event is built and then
                    // executed at once.
                    RTEvent.INSTANCE.login(serverId).exec();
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

    private void startRequestPermission(final Activity activity, String[] permissions, final String serverId) {

        // PermissionUtil is initialized with this activity before the permission check is built
        // and executed.
        PermissionUtil.init(activity);
        RTEvent.INSTANCE.checkPermission(permissions, new IRequestPermissionCallback() {
            @Override
            public void requestSuccess(String s) {
                LogProxy.d("授权成功:" + s);
                // Login here happens only after the check reports that access was granted.
                RTEvent.INSTANCE.login(serverId).exec();
            }

            @Override
            public void requestError(String s) {
                LogProxy.d("授权失败:" + s + YCSDKUserInfo.INSTANCE.getYcChannelCode());
                // The dialog uses the device-default light theme, with the activity as its
                // context.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setTitle("접근 권한 안내");
                builder.setMessage("접근 권한을 거부하실 경우, 게임 실행 및 일부 기능 \n작동이 원활하지 못할 수 있습니다.\n원활한 게임 이용을 위해 접근 권한을 허용해주세요!\n");
                builder.setNeutralButton("설정", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                // The intent opens this app's page in the system settings,
                                // identified by a "package:" URI built from the activity's package
                                // name.
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                // Right after settings opens, the activity finishes and
                                // System.exit(0) ends the process, so the user must relaunch the
                                // app after changing permissions.
                                activity.startActivity(intent);
                                activity.finish();
                                System.exit(0);
                            }
                        });
                builder.setNegativeButton("나가기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The exit button performs the same shutdown but does not open
                                // settings.
                                activity.finish();
                                System.exit(0);

                            }
                        });
                // Back presses and taps outside the dialog cannot dismiss it. The user must pick
                // one of the two buttons, and both end the process.
                builder.setCancelable(false);
                builder.show();
            }
        }).exec();
    }
}
