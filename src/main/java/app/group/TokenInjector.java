/*
 * Assigns a NotificationListRepository's dependencies: setContext stores an Android Context in
 * context and setDispatcher stores a GroupMessageInfoApi in repos.
 */
package app.group;

import android.content.Context;

import app.remote.api.GroupMessageInfoApi;

public final class TokenInjector {
    public static void setContext(NotificationListRepository instance, Context context) {
        instance.context = context;
    }

    public static void setDispatcher(NotificationListRepository instance, GroupMessageInfoApi dispatcher) {
        instance.repos = dispatcher;
    }
}
