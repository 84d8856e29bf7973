// Stand-in for the Google Play in-app billing helper (com.obbedex.ft_sdk_tw.utils.google.IabHelper): billing answers UNPAID.
package com.obbedex.ft_sdk_tw.utils.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Setup succeeds, but no purchase can be paid: every purchase flow ends as cancelled by the user
 * ({@link #IABHELPER_USER_CANCELLED}), the inventory is empty and nothing can be consumed.
 * Results come on the main thread, as the real flow's do.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private static final String TAG = "IabHelper";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean debugLog;
    private boolean setupDone;
    private boolean disposed;
    private String asyncOperation;

    /**
     * The key is ignored here, while the public helper keeps it to check purchase signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /**
     * No billing service is bound, so setup always succeeds, where the public helper can report
     * billing unavailable.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        setupDone = true;
        log("setup done for " + context.getPackageName());
        main.post(() -> listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }

    /**
     * The Play purchase screen never opens, requestCode and extraData are ignored, and the result
     * is always a posted cancel.
     */
    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) {
        checkReady();
        flagStartAsync("launchPurchaseFlow");
        log("purchase of " + sku + " cannot be paid: ends as cancelled");
        main.post(() -> {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        });
    }

    /** No billing activity is ever started, so no activity result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        checkReady();
        flagStartAsync("refresh inventory");
        main.post(() -> {
            flagEndAsync();
            listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory());
        });
    }

    /**
     * Nothing reaches Play, so every consume fails as item not owned.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkReady();
        final String sku = purchase.getSku();
        flagStartAsync("consume");
        main.post(() -> {
            flagEndAsync();
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + sku));
        });
    }

    public synchronized void flagEndAsync() {
        asyncOperation = null;
    }

    /**
     * Only sets flags, as there is no service connection to unbind.
     */
    public void dispose() {
        setupDone = false;
        disposed = true;
    }

    private synchronized void flagStartAsync(String operation) {
        if (asyncOperation != null) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    private void checkReady() {
        checkNotDisposed();
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void log(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
