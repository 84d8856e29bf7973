package com.GF.apcgcncn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.proxy.android_android_push_fcm.MyFcmListenerService;
import sdk.proxy.android_android_push_fcm.MyInstanceIDListenerService;

/**
 * What a real device already has before the game starts and Robolectric lacks: the battery's
 * sticky broadcast, mounted external storage, and the player's earlier grant of the permissions
 * the game asks for at start (tests of a denial revoke them). Then the device's part in the
 * game's jobs: the permission dialog's answer, the picker's pictures, Firebase's messages.
 */
public class Device {

    public static void prepare() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The player answers the activity's open permission request; returns what was asked, null
     * when no request is open.
     */
    public static List<String> answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return null;
        }
        ReflectionHelpers.setField(Shadows.shadowOf(activity), "lastRequestedPermission", null);
        if (grant) {
            Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return Arrays.asList(request.requestedPermissions);
    }

    /**
     * The gallery, the image selector or the crop app that the activity opened last gives back
     * those files (a crop app that writes no file returns the picture itself); returns what was
     * opened, null when nothing is open.
     */
    public static Intent pick(Activity activity, String... paths) {
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (opened == null) {
            return null;
        }
        Intent result = new Intent();
        if (opened.intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            result.putExtra("data", BitmapFactory.decodeFile(paths[0]));
        } else if (opened.intent.getComponent() != null) {
            result.putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(paths)));
        } else {
            result.setData(Uri.fromFile(new File(paths[0])));
        }
        Shadows.shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
        return opened.intent;
    }

    /** Firebase delivers a message to the program's messaging service. */
    public static void push(String title, String body) {
        Robolectric.buildService(MyFcmListenerService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender").putExtra("message_id", "m" + System.nanoTime())
                .putExtra("notification_title", title).putExtra("notification_body", body))
                .create().startCommand(0, 1);
    }

    /** Firebase gives the program a new token. */
    public static void newToken() {
        Robolectric.buildService(MyInstanceIDListenerService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
    }
}
