/*
 * Drives push and battery handling from the device side: Device.push and Device.newToken deliver a
 * message and a token, the test reads the posted notification, FcmManager's token and a broadcast
 * it listens for, and a battery broadcast updates the BatteryLevel value the game reads.
 */
package com.GF.apcgcncn;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.GF.framework.SDKProxyManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.proxy.android_android_push_fcm.FcmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push posts a notification, a new token is kept and broadcast, the battery level follows the device. */
public class PushBatteryTest extends GameTest {

    @Test
    public void pushNotifiesAndNewTokenIsKeptAndBroadcast() throws Exception {
        send("doInit", "\"\"");
        Device.push("News", "The event starts");
        List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("The event starts", String.valueOf(shadowOf(shown.get(0)).getContentText()));
        // Tapping the notification opens this same activity class.
        assertEquals(activity.getClass().getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        final List<String> heard = new ArrayList<>();
        // Registered before the token arrives so its broadcast is caught; it records the
        // refreshedToken extra.
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("refreshedToken"));
            }
        }, new IntentFilter("com.send.fcm.token"));
        Device.newToken();
        settle();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, FcmManager.getInstance().getToken());
        // Exactly one broadcast, carrying the same token FcmManager kept.
        assertEquals(Collections.singletonList(token), heard);
    }

    @Test
    public void batteryLevelFollowsTheDevice() throws Exception {
        // 80 is the level the program reports before any battery broadcast in this test.
        assertEquals("80", SDKProxyManager.GetSDKValue("BatteryLevel"));
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 7).putExtra(BatteryManager.EXTRA_SCALE, 20));
        settle();
        // Level 7 on scale 20 gives 7 * 100 / 20 = 35 percent.
        assertEquals("35", SDKProxyManager.GetSDKValue("BatteryLevel"));
    }
}
