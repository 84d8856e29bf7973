/*
 * Generic two-way result callback; both methods take any number of arguments.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface ICommonCallback {
    public void success(Object... object);
    public void fail(Object... object);
}
