package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupJoinLoader; each get builds a fresh instance with no fields set.
 */
public final class IconFactory implements NetworkModule<GroupJoinLoader> {
    @Override
    public GroupJoinLoader get() {
        return create();
    }

    public static GroupJoinLoader create() {
        return new GroupJoinLoader();
    }
}
