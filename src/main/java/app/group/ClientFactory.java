package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupMemberIdsUseCase; each get builds a fresh instance with no fields set.
 */
public final class ClientFactory implements NetworkModule<GroupMemberIdsUseCase> {
    @Override
    public GroupMemberIdsUseCase get() {
        return create();
    }

    public static GroupMemberIdsUseCase create() {
        return new GroupMemberIdsUseCase();
    }
}
