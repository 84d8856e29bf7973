package sdk.roundtable.base.port.function;

import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.PermissionGuideEnum;

/**
 * Runtime permissions (the list in the "bjm_permission" meta-data plus the ones asked for).
 */
public interface IRTPermissionPort {
    void checkPermission(String language, String[] permissions, IRequestPermissionCallback callback);

    void checkPermission(String[] permissions, IRequestPermissionCallback callback);

    void checkPermission(PermissionGuideEnum permissionGuideEnum, IRequestPermissionCallback callback);

    boolean hasSelfPermissions(String[] permissionName);
}
