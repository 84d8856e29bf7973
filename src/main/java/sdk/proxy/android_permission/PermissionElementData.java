/*
 * Pairs one Android permission name with a lock flag and produces a localized guide text for it.
 * The text comes from a string resource keyed by the project language and a short code derived
 * from the permission.
 */
package sdk.proxy.android_permission;

import android.Manifest;
import android.app.Activity;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.StringUtil;

public class PermissionElementData {
    private Activity activity;
    private String permission;
    private boolean lock = false;

    public PermissionElementData(Activity activity, String permission, boolean lock) {
        this.activity = activity;
        this.permission = permission;
        this.lock = lock;
    }

    /**
     * Returns the lock flag exactly as it was passed to the constructor.
     */
    public boolean getUnLock() {
        return lock;
    }

    public String getPermissionName() {
        return this.permission;
    }

    /**
     * Never returns null: an unmapped permission, a missing or blank resource, or an exception all
     * yield "". Example: READ_EXTERNAL_STORAGE with language "en" reads
     * "en_permission_guide_msg_sdcard".
     */
    public String getPermissionDesc() {
        String type = getPermissionCode();
        String language = RTGlobal.INSTANCE.getProjectInfo().getLanguageName();
        LogProxy.d("权限检查-权限类型:" + type + " language:" + language);
        try {
            if (!StringUtil.isEmpty(type)) {
                String v = Permission.getString(language + "_permission_guide_msg_" + type);
                if (v == null) {
                    v = "";
                }
                return v;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Both storage permissions share the code "sdcard". Any permission outside the three handled
     * cases maps to "", which makes getPermissionDesc skip the lookup.
     */
    private String getPermissionCode() {
        String code = "";
        switch (this.permission) {
            case Manifest.permission.READ_PHONE_STATE:
                code = "phone";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                code = "sdcard";
                break;
            default:
                break;
        }
        return code;
    }

}
