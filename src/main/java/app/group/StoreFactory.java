package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupMemberUseCase; each get builds a fresh instance with no fields set.
 */
public final class StoreFactory implements NetworkModule<GroupMemberUseCase> {
    @Override
    public GroupMemberUseCase get() {
        return create();
    }

    public static GroupMemberUseCase create() {
        return new GroupMemberUseCase();
    }
}
