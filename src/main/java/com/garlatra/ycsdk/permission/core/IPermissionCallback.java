package com.garlatra.ycsdk.permission.core;

/**
 * Result of a permission request, with the permission names concerned.
 */
public interface IPermissionCallback {
    void permissionSuccess(String permission);

    void permissionDeny(String permission);
}
