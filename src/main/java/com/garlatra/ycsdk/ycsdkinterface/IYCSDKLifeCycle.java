/*
 * Mirrors Android Activity lifecycle and result callbacks so an SDK component can receive them;
 * each method matches the Activity method of the same name and parameters.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * @Description: 生命周期
 */
public interface IYCSDKLifeCycle {

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onDestroy();

    void onStop();

    void onNewIntent(Intent intent);

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
