package sdk.roundtable.util;

import android.app.Activity;

import sdk.proxy.android_permission.Permission;

/**
 * The permission dialogs the SDK side shows itself; they are the permission plugin's
 * (sdk.proxy.android_permission.Permission).
 */
public class PermissionUtil {

    public static void init(Activity activity) {
        Permission.init(activity);
    }

    /**
     * The "permission refused" dialog whose buttons open the settings or leave the game.
     */
    public static void showPermissionOverToast(String language) {
        Permission.showPermissionOverToast(language);
    }
}
