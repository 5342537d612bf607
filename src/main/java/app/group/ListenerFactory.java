package app.group;

import app.inject.NetworkModule;

/**
 * Provider for TempCommentUseCase; each get builds a fresh instance with no fields set.
 */
public final class ListenerFactory implements NetworkModule<TempCommentUseCase> {
    @Override
    public TempCommentUseCase get() {
        return create();
    }

    public static TempCommentUseCase create() {
        return new TempCommentUseCase();
    }
}
