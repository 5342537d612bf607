/*
 * Supplies a new FavoriteContentsUseCase on every get() call by delegating to create(), injecting
 * nothing itself.
 */
package app.group;

import dagger.internal.Factory;

public final class LoaderFactory implements Factory<FavoriteContentsUseCase> {
    @Override
    public FavoriteContentsUseCase get() {
        return create();
    }

    public static FavoriteContentsUseCase create() {
        return new FavoriteContentsUseCase();
    }
}
