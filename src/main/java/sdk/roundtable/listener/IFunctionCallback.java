package sdk.roundtable.listener;

/**
 * Device events the host reports to the SDK side.
 */
public interface IFunctionCallback {
    void onKeyboardHeightChanged(int height, int orientation);
}
