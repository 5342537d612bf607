package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupRepository; each get builds a fresh instance with no fields set.
 */
public final class EventFactory implements NetworkModule<GroupRepository> {
    @Override
    public GroupRepository get() {
        return create();
    }

    public static GroupRepository create() {
        return new GroupRepository();
    }
}
