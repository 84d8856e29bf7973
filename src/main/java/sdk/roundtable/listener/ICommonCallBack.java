package sdk.roundtable.listener;

/**
 * Generic two-way answer of a plugin call; the arguments depend on the call.
 */
public interface ICommonCallBack {
    void success(Object... objects);

    void fail(Object... objects);
}
