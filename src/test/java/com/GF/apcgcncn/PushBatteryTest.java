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
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.proxy.android_android_push_fcm.FcmManager;
import sdk.proxy.android_android_push_fcm.MyFcmListenerService;
import sdk.proxy.android_android_push_fcm.MyInstanceIDListenerService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J17: a push posts a notification, a new token is kept and broadcast, the battery level follows the device. */
public class PushBatteryTest extends GameTest {

    @Test
    public void pushNotifiesAndNewTokenIsKeptAndBroadcast() throws Exception {
        send("doInit", "\"\"");
        Robolectric.buildService(MyFcmListenerService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender").putExtra("message_id", "m1")
                .putExtra("notification_title", "News").putExtra("notification_body", "The event starts"))
                .create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("The event starts", String.valueOf(shadowOf(shown.get(0)).getContentText()));
        assertEquals(activity.getClass().getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        final List<String> heard = new ArrayList<>();
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("refreshedToken"));
            }
        }, new IntentFilter("com.send.fcm.token"));
        Robolectric.buildService(MyInstanceIDListenerService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        settle();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, FcmManager.getInstance().getToken());
        assertEquals(Collections.singletonList(token), heard);
    }

    @Test
    public void batteryLevelFollowsTheDevice() throws Exception {
        assertEquals("80", SDKProxyManager.GetSDKValue("BatteryLevel"));
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 7).putExtra(BatteryManager.EXTRA_SCALE, 20));
        settle();
        assertEquals("35", SDKProxyManager.GetSDKValue("BatteryLevel"));
    }
}
