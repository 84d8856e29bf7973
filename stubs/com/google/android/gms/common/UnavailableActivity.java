// Part of the Google Play services stand-in: takes the place of its sign-in, achievements and leaderboard screens.
package com.google.android.gms.common;

import android.app.Activity;
import android.os.Bundle;

/** Google Play services are not on this device: the screen closes at once with RESULT_CANCELED. */
public class UnavailableActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
