package sdk.roundtable.listener;

/**
 * Progress of the expansion-file check and download. Both forms get every report.
 */
public interface IObbCallback {
    void schedule(String totalSize, String currentSize, String speed, String percent, String msg);

    void schedule(String totalSize, String currentSize, String speed, String percent, String msg, boolean status, String code);
}
