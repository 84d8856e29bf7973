/*
 * Turns incoming FCM messages into system notifications. onMessageReceived posts one notification
 * for a "message" data entry and another for a notification payload, so a message carrying both
 * posts twice. Every notification uses id 0, so the second replaces the first. The title is the
 * app label and the icon is a drawable named by the "bjm_icon_name" metadata. Tapping opens the
 * activity held by FcmManager, or a fixed fallback activity class when none is held.
 */
package sdk.proxy.android_android_push_fcm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;

import java.util.Map;

/**
 * 接受Google FCM推送的service
 *
 */

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static, and set again on every message, so the static helpers can reach resources.
     */
    private static Context context = null;
    @Override
    public void onMessageReceived(RemoteMessage message) {
        message.getFrom();
        Map data = message.getData();
        context = getApplicationContext();
        Log.d("MyFcmListenerService","context is "+context);
        // A null map, an empty map or a missing "message" key skips only this branch; the
        // notification payload is still checked below.
        if (data != null) {
            if (data.size() > 0) {
                if (data.get("message") != null){
                    Log.d(TAG, "Message Notification data: " + data.get("message").toString());
                    generateNotification(context,data.get("message").toString());
                }
            }
        }

        if (message.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + message.getNotification().getBody()
                    + "title=" + message.getNotification().getTitle() + "id =" + message.getMessageId());
            generateNotification(context,message.getNotification().getBody());
        }
    }

    /**
     * API 16以下不兼容
     * @param message
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void generateNotification(Context context,String message) {

        Log.d(TAG,"message =" + message);

        String iconRes = AppUtil.getMetaData(context,"bjm_icon_name");
        LogUtil.d("iconRes :" + iconRes);

        // Stays empty if the package lookup throws, which gives a notification with no title.
        String name = "";// 通知栏标题
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), 0);
            name = info.loadLabel(context.getPackageManager())
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long when = System.currentTimeMillis();// 通知产生的时间，会在通知信息里显示

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = null;

        // When FcmManager holds no activity, the fallback class is loaded by name. If that class
        // cannot be loaded, the intent stays null, the try block below ends in its catch, and no
        // notification is posted.
        if(FcmManager.getInstance().getActivity() == null){

            try {
                Class<?> activitys = Class.forName("org.bojoy.publish.PublishMainActivity");
                notificationIntent = new Intent(context, activitys);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{

            notificationIntent = new Intent(context,FcmManager.getInstance().getActivity().getClass());
        }
        try {
            // CLEAR_TOP with SINGLE_TOP brings a running instance of the activity forward instead
            // of stacking a new copy on top.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with flags 0 means every notification shares the same PendingIntent
            // slot for this activity.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            //添加点击意图

            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(name);
            builder.setContentText(message);
            LogUtil.d("res id:"+ReflectResourceId.getDrawableId(context,iconRes));
            // The drawable id is resolved by name from the metadata value read above.
            builder.setSmallIcon(ReflectResourceId.getDrawableId(context,iconRes));
            builder.setWhen(when);
            builder.setContentIntent(contentIntent);
            Notification notification = builder.build();
            // AUTO_CANCEL removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Because the id is fixed at 0, each new notification replaces the one before it
            // instead of adding another.
            notificationManager.notify(0, notification);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Decodes the named drawable of this package into a bitmap and returns null if the lookup or
     * decoding throws. It uses the static context, which onMessageReceived sets.
     */
    private static Bitmap getDrawbleId (String name) {

        try {

            return BitmapFactory.decodeResource(context.getResources(),
                    context.getResources().getIdentifier(name,
                            "drawable", context.getPackageName()));

        } catch (Exception e) {
            return null;
        }
    }
}
