/*
 * Stand-in for Firebase Cloud Messaging (the real one takes its device token and its messages from
 * Google's servers, which are not reached from here). The device token is made here, once a
 * process; the app registers it with the replacement server as it would a real one. While a server
 * runs in this process, the messages that it queues for that token (server.Accounts.queuePush) are
 * taken every half second and handed, on the main thread, to the app's FirebaseMessagingService
 * subclasses that the manifest registers for com.google.firebase.MESSAGING_EVENT, which also hear
 * the new token. Task API: Play services' (served).
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import server.Server;

public class FirebaseMessaging {
    private static final String ACTION = "com.google.firebase.MESSAGING_EVENT";
    private static FirebaseMessaging instance;

    private final String token = "device-" + UUID.randomUUID();
    private final Map<String, FirebaseMessagingService> services = new HashMap<>();
    private Handler main;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
            instance.start();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    private void start() {
        main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            for (FirebaseMessagingService s : services()) s.onNewToken(token);
        });
        Thread poller = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(500);
                    Server server = Server.current();
                    if (server == null) continue;
                    for (Map<String, String> data : server.accounts().takePushes(token)) {
                        RemoteMessage message = new RemoteMessage(data);
                        main.post(() -> {
                            for (FirebaseMessagingService s : services()) s.onMessageReceived(message);
                        });
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "messaging-stand-in");
        poller.setDaemon(true);
        poller.start();
    }

    /** The app's messaging services, created on first use; runs on the main thread. */
    private List<FirebaseMessagingService> services() {
        List<FirebaseMessagingService> out = new ArrayList<>();
        Application app = currentApplication();
        if (app == null) return out;
        Intent intent = new Intent(ACTION).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(intent, 0)) {
            String name = info.serviceInfo.name;
            FirebaseMessagingService s = services.get(name);
            if (s == null) {
                try {
                    s = (FirebaseMessagingService) Class.forName(name).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    continue;
                }
                services.put(name, s);
            }
            s.ensureCreated(app);
            out.add(s);
        }
        return out;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
