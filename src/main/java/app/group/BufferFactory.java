package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupMemberCountUseCase; every get call returns a new, unwired instance.
 */
public final class BufferFactory implements NetworkModule<GroupMemberCountUseCase> {
    @Override
    public GroupMemberCountUseCase get() {
        return create();
    }

    public static GroupMemberCountUseCase create() {
        return new GroupMemberCountUseCase();
    }
}
