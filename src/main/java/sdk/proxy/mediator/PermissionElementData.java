/*
 * Holds one permission entry (owning Activity, permission name, lock flag) and turns the
 * permission into localized guide text. getPermissionDesc maps the permission to a short code,
 * then reads the string resource named <language>_permission_guide_msg_<code> through
 * PermissionUtil.getString, which relies on PermissionUtil.init having run.
 */
package sdk.proxy.mediator;

import android.Manifest;
import android.app.Activity;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import sdk.protocol.base.RTGlobal;

/**
 * 权限检查-权限元素数据
 *
 */

public class PermissionElementData {
    /**
     *  权限所有者( Activity )
     */
    private Activity activity;
    /**
     * 权限名称
     */
    private String permission;
    /**
     * 锁定状态
     * true锁定，false开锁
     */
    private boolean lock = false;

    public PermissionElementData(Activity activity, String permission, boolean lock) {
        this.activity = activity;
        this.permission = permission;
        this.lock = lock;
    }

    /**
     * 获取锁定状态
     * @return 锁定状态
     * true锁定，false开锁
     */
    public boolean getUnLock() {
        return lock;
    }

    /**
     * 获取权限名称
     * @return 权限名称
     */
    public String getPermissionName() {
        return permission;
    }

    /**
     * 获取权限描述
     * @return 权限描述
     */
    public String getPermissionDesc(){
        // Returns "" when the permission has no code, when the resource is missing or blank, or on
        // any exception; e.g. language "en" with the write-storage permission looks up
        // "en_permission_guide_msg_sdcard".
        String type = getPermissionCode();
        String language = RTGlobal.getInstance().getProjectInfo().getLanguageName();
        LogUtil.d("权限检查-权限类型:" + type + " language:" + language);
        String content = "";
        try{
            if (!StringUtil.isEmpty(type)){
                content = PermissionUtil.getString(language + "_permission_guide_msg_" + type);
                if (content == null){
                    content = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取权限代码
     * @return 权限代码
     */
    private String getPermissionCode(){
        String type = "";
        // Read and write external storage share the code "sdcard"; any other permission gives "",
        // which skips the resource lookup.
        switch(permission){
            case Manifest.permission.WRITE_EXTERNAL_STORAGE :
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                type = "sdcard"; break;
            case Manifest.permission.READ_PHONE_STATE:
                type = "phone";break;
        }
        return type;
    }
}
