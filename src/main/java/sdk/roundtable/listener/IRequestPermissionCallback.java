package sdk.roundtable.listener;

/**
 * Result of a runtime-permission request.
 */
public interface IRequestPermissionCallback {
    void requestSuccess(String permission);

    void requestError(String permission);
}
