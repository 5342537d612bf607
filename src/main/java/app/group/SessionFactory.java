package app.group;

import app.inject.NetworkModule;

/**
 * Provider for SeenStateManager; each get builds a fresh instance with no fields set.
 */
public final class SessionFactory implements NetworkModule<SeenStateManager> {
    @Override
    public SeenStateManager get() {
        return create();
    }

    public static SeenStateManager create() {
        return new SeenStateManager();
    }
}
