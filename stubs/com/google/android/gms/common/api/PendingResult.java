// Stand-in for com.google.android.gms.common.api.PendingResult: here every result is known at once.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** Holds a finished result; a callback set on it gets the result on the main thread. */
public class PendingResult<R> {

    protected final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
