package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupDetailUseCase; each get builds a fresh instance with no fields set.
 */
public final class HandlerFactory implements NetworkModule<GroupDetailUseCase> {
    @Override
    public GroupDetailUseCase get() {
        return create();
    }

    public static GroupDetailUseCase create() {
        return new GroupDetailUseCase();
    }
}
