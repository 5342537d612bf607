/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessaging.java): a message that
 * the replacement server queued for this device. Its data is the queued map; its notification is
 * there when the map has a "body" (with a "sound" beside it).
 */
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    public static final class Notification {
        private final Map<String, String> data;

        Notification(Map<String, String> data) {
            this.data = data;
        }

        public String getBody() {
            return data.get("body");
        }

        public String getSound() {
            return data.get("sound");
        }
    }

    private final Map<String, String> data;

    RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return data.containsKey("body") ? new Notification(data) : null;
    }
}
