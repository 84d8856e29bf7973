package sdk.roundtable.listener;

/**
 * Button of the permission notice dialog.
 */
public interface IPermissionToastCallback {
    void click();
}
