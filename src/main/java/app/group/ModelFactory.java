package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ModelImpl; each get builds a fresh, unwired instance.
 */
public final class ModelFactory implements NetworkModule<GroupEditUseCase> {
    @Override
    public GroupEditUseCase get() {
        return create();
    }

    public static GroupEditUseCase create() {
        return new GroupEditUseCase();
    }
}
