package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupCreateUseCase; each get builds a fresh instance with no fields set.
 */
public final class ReaderFactory implements NetworkModule<GroupCreateUseCase> {
    @Override
    public GroupCreateUseCase get() {
        return create();
    }

    public static GroupCreateUseCase create() {
        return new GroupCreateUseCase();
    }
}
