// Stand-in for a Firebase push message (com.google.firebase.messaging.RemoteMessage).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Read from the extras of the intent that delivers it: "from", "message_id",
 * "notification_title" and "notification_body" (a notification exists when either of the last
 * two is present); every other string extra is a data entry.
 */
public class RemoteMessage {

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final String messageId;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        Bundle b = extras == null ? new Bundle() : extras;
        from = b.getString("from");
        messageId = b.getString("message_id");
        String title = b.getString("notification_title");
        String body = b.getString("notification_body");
        notification = title == null && body == null ? null : new Notification(title, body);
        for (String key : b.keySet()) {
            Object value = b.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("message_id")
                    && !key.startsWith("notification_")) {
                data.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
