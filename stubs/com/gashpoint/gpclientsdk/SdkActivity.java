// Stand-in for the Gash (Taiwan) payment screen (com.gashpoint.gpclientsdk.SdkActivity): payment is not available.
package com.gashpoint.gpclientsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/** Takes the order's TOKEN and COID and closes at once unpaid, with RESULT_CANCELED. */
public class SdkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("GashStandIn", "Gash payment unavailable, order " + getIntent().getStringExtra("COID") + " not paid");
        setResult(RESULT_CANCELED);
        finish();
    }
}
