/*
 * Supplies a new NotificationListRepository on every get() call by delegating to create(),
 * injecting nothing itself.
 */
package app.group;

import dagger.internal.Factory;

public final class TokenFactory implements Factory<NotificationListRepository> {
    @Override
    public NotificationListRepository get() {
        return create();
    }

    public static NotificationListRepository create() {
        return new NotificationListRepository();
    }
}
