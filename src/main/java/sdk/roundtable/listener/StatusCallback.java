package sdk.roundtable.listener;

/**
 * Handle a channel may pass along with ICallback.loginFinish; the YC side only receives it.
 */
public interface StatusCallback {
}
