/*
 * Static helper that requests Android runtime permissions for one Activity and shows localized
 * dialogs around them. init stores the Activity that every other method uses, so it must be called
 * first. checkPermission keeps a single pending callback: permissions already held answer at once,
 * otherwise the system request is made with code 0x50 and the host must pass its result to
 * onRequestPermissionsResult, which completes that callback. getString resolves string resources
 * by name, treating blank text as absent, and the two dialog methods build their text from it.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;

import com.dratetor.proxy.utils.LogUtil;

import permissions.dispatcher.PermissionUtils;

import sdk.roundtable.util.Util;

/**
 * 权限申请工具
 *
 */

public class PermissionUtil {
    private static final int REQUEST_PERMISSION = 0x50;
    private static Activity activity = null;
    /**
     * Only the latest caller's callback is kept: a new checkPermission before a pending result
     * arrives replaces it, and it is not cleared after use.
     */
    private static IRequestPermissionCallback callback = null;

    /**
     * 权限申请初始化
     *
     * @param controller 权限申请调用者
     */
    public static void init(Activity controller) {
        activity = controller;
    }

    /***
     * 权限申请
     * @param permissions        需要申请的权限
     * @param requestPermissionCallback 权限申请回调
     */
    public static void checkPermission(String[] permissions, IRequestPermissionCallback requestPermissionCallback) {
        callback = requestPermissionCallback;
        // If every permission is already held, requestSuccess runs synchronously with an empty
        // string and no system request is made.
        if (!PermissionUtils.hasSelfPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION);
        } else {
            if (callback != null) {
                callback.requestSuccess("");
            }
        }
    }

    /**
     * 权限申请结果
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        LogUtil.i("on request permission result, requestCode : " + requestCode);

        for (String permission : permissions) {
            LogUtil.i("on request permission : " + permission);
        }

        for (int grant : grantResults) {
            LogUtil.i("on request permission result : " + grant);

        }

        // Results carrying any other request code are ignored.
        switch (requestCode) {
            case REQUEST_PERMISSION:

                if (callback != null) {
                    // verifyPermissions requires every grant result to be granted; on a denial the
                    // message lists every requested permission, not only the denied ones, e.g.
                    // "error : android.permission.RECORD_AUDIO,".
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        LogUtil.i("on request permission success");
                        callback.requestSuccess("");
                    } else {
                        String reason = "";
                        for (final String permission : permissions) {
                            reason += permission + ",";
                        }
                        LogUtil.i("on request permission success error : " + reason);
                        callback.requestError("error : " + reason);
                    }
                } else {
                    LogUtil.i("callback is null");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 请求权限结果回调
     */
    public interface IRequestPermissionCallback {
        /**
         * 权限申请成功回调
         * @param ret 回传值
         */
        void requestSuccess(String ret);

        /**
         * 权限申请失败回调
         * @param message 失败原因
         */
        void requestError(String message);
    }

    /**
     * Returns null when the named string resource does not exist, when its text is blank after
     * trimming, or when the lookup throws, so callers treat blank and missing alike.
     */
    public static String getString(String id) {

        try {
            int resource_id = Util.getResourceId(activity, id, "string");
            if (resource_id > 0) {
                String content = activity.getResources().getString(resource_id);
                if (content.trim().isEmpty())
                    return null;
                else
                    return content;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("读取字符串异常:" + e.getMessage());
        }
        return null;
    }


    public static void showPermissionBeforeToast(String local, final IPermissionToastCallback callback) {

        try {
            String title = PermissionUtil.getString(local + "_before_permission_title");
            String _msg = PermissionUtil.getString(local + "_before_permission_msg");
            String buttonLable = PermissionUtil.getString(local + "_before_permission_button_ok");
            // If any of the three texts is missing, no dialog is shown and the callback runs
            // immediately, so the flow continues without a prompt.
            if (title == null || _msg == null || buttonLable == null) {
                callback.click();
                return;
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(activity, 5);
            alert.setTitle(title);
            alert.setMessage(_msg);
            alert.setNegativeButton(buttonLable, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    callback.click();
                }
            });
            // Not cancelable, so the button is the only way to dismiss the dialog and reach
            // callback.click.
            alert.setCancelable(false);
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showPermissionOverToast(String local) {
        try {
            String title = getString(local + "_over_permission_title");
            String msg = getString(local + "_over_permission_msg");
            String button_stting = getString(local + "_over_permission_button_setting");
            String button_cancel = getString(local + "_over_permission_button_cancel");

            // The dialog is shown only when all four texts exist; otherwise the method does
            // nothing.
            if (title != null && msg != null && button_cancel != null && button_stting != null) {
                AlertDialog.Builder ab = new AlertDialog.Builder(activity, 5);
                ab.setTitle(title);
                ab.setMessage(msg);
                ab.setNeutralButton(button_stting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens this app's system settings page, then finishes the Activity and
                        // ends the process with System.exit(0).
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                        activity.finish();
                        System.exit(0);
                    }
                });

                ab.setNegativeButton(button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel also finishes the Activity and ends the process.
                        activity.finish();
                        System.exit(0);
                    }
                });
                ab.setCancelable(false);
                ab.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invoked once the pre-permission dialog's button is pressed, or immediately when that
     * dialog's texts are missing.
     */
    public interface IPermissionToastCallback {
        void click();
    }
}
