// Stand-in for the Gash (Hong Kong) payment screen (com.p99apy.appjar.LibraryActivity): payment is not available.
package com.p99apy.appjar;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/** Takes the order "data" and closes at once unpaid, with RESULT_CANCELED. */
public class LibraryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("GashStandIn", "Gash payment unavailable, order data " + getIntent().getStringExtra("data") + " not paid");
        setResult(RESULT_CANCELED);
        finish();
    }
}
