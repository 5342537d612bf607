package app.group;

import app.inject.NetworkModule;

/**
 * Provider for FavoriteContentsUseCase; every get call returns a new, unwired instance.
 */
public final class LoaderFactory implements NetworkModule<FavoriteContentsUseCase> {
    @Override
    public FavoriteContentsUseCase get() {
        return create();
    }

    public static FavoriteContentsUseCase create() {
        return new FavoriteContentsUseCase();
    }
}
