/*
 * Activity with no visible work: onCreate calls the superclass and then finishes the activity at
 * once.
 */
package com.garlatra.ycsdk.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * @desc: 空activity
 */

public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
