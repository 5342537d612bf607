package app.group;

import app.inject.NetworkModule;

/**
 * Provider for NotificationListRepository; every get call returns a new, unwired instance.
 */
public final class TokenFactory implements NetworkModule<NotificationListRepository> {
    @Override
    public NotificationListRepository get() {
        return create();
    }

    public static NotificationListRepository create() {
        return new NotificationListRepository();
    }
}
