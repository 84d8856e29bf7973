/*
 * Wraps Android runtime-permission requests and localized permission dialogs around one Activity
 * held in static state, so init must run before any other call. checkPermission either reports
 * success at once or asks the system. The host must forward its permission result to
 * onRequestPermissionsResult, which matches the request code and reports to the callback stored by
 * the last checkPermission. getString looks up optional string resources by a language-prefixed
 * name, and both dialog methods use it, showing no dialog when a text is missing.
 */
package sdk.proxy.android_permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import sdk.roundtable.listener.IPermissionToastCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Util;

public class Permission {
    /**
     * Request code passed to the system and matched in onRequestPermissionsResult; results
     * carrying any other code are only logged.
     */
    private static final int REQUEST_PERMISSION = 80;
    private static Activity activity = null;
    /**
     * Only one pending callback is kept: each checkPermission call replaces it, so an earlier
     * caller gets no result if a second request starts before the first answer arrives.
     */
    private static IRequestPermissionCallback callback = null;

    public static void init(Activity act) {
        activity = act;
    }

    public static void checkPermission(String[] permissionName, IRequestPermissionCallback call) {
        callback = call;
        // When every named permission is already granted, the system is not asked at all and
        // success is reported synchronously with an empty message.
        if (!PermissionUtils.hasSelfPermissions(activity, permissionName)) {
            //没有权限的情况---需要获取权限

            ActivityCompat.requestPermissions(activity, permissionName, REQUEST_PERMISSION);
        } else {
            //有权限的情况--直接调用成功
            if (callback != null) {
                callback.requestSuccess("");
            }
        }
    }

    /**
     * Entry point for the Activity's own onRequestPermissionsResult; it logs every permission and
     * grant code, then resolves the stored callback.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        LogProxy.i("on request permission result, requestCode : " + requestCode);
        for (String v : permissions) {
            LogProxy.i("on request permission : " + v);
        }
        for (int v : grantResults) {
            LogProxy.i("on request permission result : " + v);
        }

        switch (requestCode) {
            case REQUEST_PERMISSION:

                if (null != callback) {
                    //授予权限的情况---被调用成功
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        LogProxy.i("on request permission success");
                        callback.requestSuccess("");
                    } else {
                        String msg = "";
                        // The message names all requested permissions, not only the denied ones,
                        // each followed by a comma: permissions {"a","b"} give "error : a,b,".
                        for (String permission : permissions) {
                            msg += permission + ",";
                        }

                        LogProxy.i("on request permission success error : " + msg);
                        callback.requestError("error : " + msg);
                    }
                } else {
                    LogProxy.i("callback is null");
                }
                break;
            default:
                break;
        }
    }

    public interface IRequestPermissionCallback {
        void requestSuccess(String msg);

        void requestError(String error);
    }

    /**
     * Resolves a string resource by name through Util.getResourceId. It returns null when the id
     * is not positive, when the text is blank after trimming, or when the lookup throws, so
     * callers can treat null as "not configured".
     */
    public static String getString(String name) {
        try {
            int id = Util.getResourceId(activity, name, "string");
            if (id > 0) {
                String title = activity.getResources().getString(id);
                if (title.trim().isEmpty()) {
                    return null;
                }
                return title;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogProxy.d("读取字符串异常:" + ex.getMessage());
        }
        return null;
    }

    public static void showPermissionBeforeToast(String language, IPermissionToastCallback callback) {
        try {
            // Keys are built as the language plus a fixed suffix, so language "en" reads
            // "en_before_permission_title".
            String title = getString(language + "_before_permission_title");
            String _msg = getString(language + "_before_permission_msg");
            String buttonLable = getString(language + "_before_permission_button_ok");

            // If any of the three texts is absent, no dialog is shown and the callback fires
            // immediately, so the caller's flow still continues.
            if (title == null || _msg == null || buttonLable == null) {
                callback.click();
                return;
            }

            AlertDialog.Builder alert = new AlertDialog.Builder(activity,
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            alert.setTitle(title);

            alert.setMessage(_msg);
            alert.setNegativeButton(buttonLable, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.click();
                }
            });
            // The dialog is not cancelable, so the only way out is the button, which is what
            // triggers callback.click.
            alert.setCancelable(false);
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showPermissionOverToast(String language) {
        try {
            String title = getString(language + "_over_permission_title");
            String msg = getString(language + "_over_permission_msg");
            String button_stting = getString(language + "_over_permission_button_setting");
            String button_cancel = getString(language + "_over_permission_button_cancel");


            // Without all four texts nothing is shown and the app keeps running.
            if (title == null || msg == null || button_cancel == null || button_stting == null) {
                return;
            }

            AlertDialog.Builder ab = new AlertDialog.Builder(activity,
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            ab.setTitle(title);
            ab.setMessage(msg);

            ab.setNeutralButton(button_stting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    // Opens this app's details page in system settings, then finishes the Activity
                    // and ends the process, so the app must be launched again afterwards.
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    activity.finish();
                    System.exit(0);
                }
            });
            ab.setNegativeButton(button_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining also finishes the Activity and ends the process; with
                    // setCancelable(false), both buttons lead to exit.
                    activity.finish();
                    System.exit(0);
                }
            });
            ab.setCancelable(false);
            ab.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
