package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupStatusUseCase; each get builds a fresh instance with no fields set.
 */
public final class QueueFactory implements NetworkModule<GroupStatusUseCase> {
    @Override
    public GroupStatusUseCase get() {
        return create();
    }

    public static GroupStatusUseCase create() {
        return new GroupStatusUseCase();
    }
}
