/*
 * Holds the permission names this SDK checks and one shared helper for checking them. The helper
 * walks requestPermissions, asks AppOpsManager through hasSelfPermission whether each is allowed,
 * and collects the denied ones. getRationaleStr turns a set of names into dialog text through
 * mRationaleMap, and showMessageOKCancel shows that text with confirm and cancel buttons. Every
 * step that needs a Context gets it from the stored mContext object through getContext.
 */
package com.garlatra.ycsdk.permission;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.garlatra.ycsdk.permission.core.IPermissionCallback;
import com.garlatra.ycsdk.util.YCUtil;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("unused")
public class PermissionHelper {
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    public static final String PERMISSION_GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    @SuppressLint("InlinedApi")
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_SEND_SMS = "android.permission.SEND_SMS";
    public static final String PERMISSION_RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";

    private static final String TAG = PermissionHelper.class.getSimpleName();

    public boolean isShow = false;

    /**
     * These are the permissions getNoGrantedPermission checks, in this order. The field is public
     * and not final, so whatever array is assigned here is the one that gets walked.
     */
    public static String[] requestPermissions = {
            PERMISSION_RECORD_AUDIO,
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_CAMERA,
            PERMISSION_SEND_SMS,
            PERMISSION_RECEIVE_SMS,
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_WRITE_EXTERNAL_STORAGE,
    };
    public static final int CODE_DEFAULT_PERMISSION = 2222;
    public static final int CODE_MULTI_PERMISSION = 4444;


    /**
     * Held as a static Object, and each use converts it with getContext before calling Context
     * methods.
     */
    private static Object mContext = null;
    private static IPermissionCallback callback;
    private static Map<String, String> mRationaleMap;
    private AlertDialog.Builder mAlertDialog;

    private PermissionHelper() {
    }

    /**
     * The argument is ignored and every call returns the one instance from the holder class, so
     * there is no per-caller state.
     */
    public static PermissionHelper getHelper(Object context) {
        return PermissionHelper.Helper.helper;
    }

    @SuppressLint("NewApi")
    public void setShowTipDialog(boolean show) {
    }

    /**
     * The JVM initializes this holder only on the first read of helper and runs that
     * initialization once, so the singleton is created lazily without explicit locking.
     */
    private static class Helper {
        private static PermissionHelper helper = new PermissionHelper();
    }

    public void requestPermission(IPermissionCallback callback) {
    }

    public void requestPermission(String permissionStr, IPermissionCallback callback) {
    }

    public void requestPermission(String[] permissions, IPermissionCallback callback) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void openSettingActivity(String reason) {
    }

    @SuppressLint("NewApi")
    private static Context getContext(Object object) {
        return null;
    }

    private String[] getPermissions() {
        Context context = getContext(mContext);
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions lists what the manifest declares and is null when nothing is
            // declared. This method returns null in that case and also when the package lookup
            // fails.
            String requestPermissions[] = pi.requestedPermissions;

            if (requestPermissions != null) {
                return requestPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("NewApi")
    private void request(String[] permissions, int code) {
    }

    private String getRationaleStr(String[] permissions) {
        // A null or empty array throws instead of yielding text, because the trimming below
        // assumes at least one appended entry.
        if (permissions == null || permissions.length <= 0) {
            throw new UnsupportedOperationException("your params 'permissions' is null or empty element.");
        }

        StringBuilder sb = new StringBuilder();

        for (String permission : permissions) {
            sb.append(mRationaleMap.get(permission) + ";" + System.getProperty("line.separator"));
        }

        // Only the last character is cut. With a one-character line separator, a single permission
        // gives its text plus ';' plus a newline, and trimming leaves the text and the ';'. A name
        // with no map entry contributes the word null.
        return sb.toString().substring(0, sb.length() - 1);
    }

    private ArrayList<String> getNoGrantedPermission(boolean isShouldRationale) {
        ArrayList<String> noGrantedPermissions = new ArrayList<>();

        for (String requestPermission : requestPermissions) {
            boolean hasSelfPermission;
            try {
                // A RuntimeException from the app-op check shows a toast and returns null for the
                // whole call rather than a partial list, so callers must handle null.
                hasSelfPermission = hasSelfPermission(mContext, requestPermission);
            } catch (RuntimeException e) {
                Toast.makeText(getContext(mContext), YCUtil.getString(getContext(mContext), "ycsdk_open_permission"),
                        Toast.LENGTH_SHORT).show();
                Log.e(TAG, "RuntimeException:" + e.getMessage());
                return null;
            }

            if (!hasSelfPermission) {
                Log.d(TAG, "Deny permission = " + requestPermission);

                try {
                    // Both branches add only when isShouldRationale is true, so the result is
                    // every denied permission in that case and an empty list otherwise.
                    if (!shouldShowRequestPermissionRationale(requestPermission)) {
                        if (isShouldRationale) {
                            noGrantedPermissions.add(requestPermission);
                        }
                    } else if (isShouldRationale) {
                        noGrantedPermissions.add(requestPermission);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "permisson check error: " + e.getLocalizedMessage());
                }
            } else {
                Log.d(TAG, requestPermission + " was granted!");
            }
        }
        return noGrantedPermissions;
    }

    private boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    @SuppressLint("NewApi")
    private static boolean hasSelfPermission(Object object, String permission) {
        return hasSelfPermissionForXiaomi(object, permission);
    }

    // Checks the app op that matches the permission passed in
    @SuppressLint("NewApi")
    private static boolean hasSelfPermissionForXiaomi(Object o, String permission) {
        Context context = getContext(o);
        AppOpsManager manager
                = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The permission is first mapped to its app-op name. Only MODE_ALLOWED counts as granted,
        // so ignored, errored and default modes all read as denied.
        int result = manager.checkOp(AppOpsManager.permissionToOp(permission), android.os.Process.myUid(),
                getContext(o).getPackageName());
        return result == AppOpsManager.MODE_ALLOWED;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // The builder is created once and reused. Each call overwrites the message and buttons,
        // then creates and shows a new dialog. The cancel button has no listener, so pressing it
        // only dismisses the dialog.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getContext(mContext));
        }
        mAlertDialog.setMessage(message)
                .setPositiveButton("sure(\u786e\u5b9a)", okListener)
                .setNegativeButton("cancel(\u53d6\u6d88)", null)
                .create()
                .show();
    }
}
