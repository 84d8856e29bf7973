/*
 * Activity that finishes at once with result code 120, so a caller started for a result gets that
 * code back.
 */
package sdk.protocol.activity;

import android.app.Activity;
import android.os.Bundle;

public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(120);
        finish();
    }
}
