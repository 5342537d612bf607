/*
 * Hands out ShiftFirebaseSource objects from a stateless factory; one shared INSTANCE serves all
 * callers, while get() still builds a new source each time.
 */
package app.inject.binding;

import dagger.internal.Factory;

public final class EmptyProviderFactory implements Factory<ShiftFirebaseSource> {
    private static final EmptyProviderFactory INSTANCE = new EmptyProviderFactory();
    public static EmptyProviderFactory instance() {
        return INSTANCE;
    }
    @Override
    public ShiftFirebaseSource get() {
        return new ShiftFirebaseSource();
    }
}
