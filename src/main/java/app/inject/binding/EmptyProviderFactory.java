package app.inject.binding;

import provider.InstanceProvider;

/**
 * Stateless, so one shared INSTANCE suffices; each get() still returns a new ShiftFirebaseSource.
 */
public final class EmptyProviderFactory implements InstanceProvider<ShiftFirebaseSource> {
    private static final EmptyProviderFactory INSTANCE = new EmptyProviderFactory();
    public static EmptyProviderFactory instance() {
        return INSTANCE;
    }
    @Override
    public ShiftFirebaseSource get() {
        return new ShiftFirebaseSource();
    }
}
