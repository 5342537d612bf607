/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (see FirebaseMessaging.java): the
 * service that the app subclasses to hear new device tokens and the messages sent to the device.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private boolean created;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Brings the service up in the app's context the first time, as the system would. */
    void ensureCreated(Context app) {
        if (created) return;
        created = true;
        attachBaseContext(app);
        onCreate();
    }
}
