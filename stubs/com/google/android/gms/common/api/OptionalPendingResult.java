// Stand-in for com.google.android.gms.common.api.OptionalPendingResult.
package com.google.android.gms.common.api;

public class OptionalPendingResult<R> extends PendingResult<R> {

    public OptionalPendingResult(R result) {
        super(result);
    }

    /**
     * Always true, unlike Google's version.
     */
    public boolean isDone() {
        return true;
    }

    public R get() {
        return result;
    }
}
