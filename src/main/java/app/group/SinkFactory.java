package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupDetailUseCase2; each get builds a fresh instance with no fields set.
 */
public final class SinkFactory implements NetworkModule<GroupDetailUseCase2> {
    @Override
    public GroupDetailUseCase2 get() {
        return create();
    }

    public static GroupDetailUseCase2 create() {
        return new GroupDetailUseCase2();
    }
}
