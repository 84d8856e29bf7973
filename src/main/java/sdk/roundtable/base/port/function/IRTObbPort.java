package sdk.roundtable.base.port.function;

import sdk.roundtable.listener.IObbCallback;

/**
 * Check and download of the APK expansion files.
 */
public interface IRTObbPort {
    void checkObb(IObbCallback callback);
}
