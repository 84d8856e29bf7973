package sdk.roundtable.listener;

/**
 * Result of a recording upload.
 */
public interface IRecCallback {
    void uploadCallback(int code, String handle, String vid);
}
