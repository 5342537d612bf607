package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ScreenImpl; each get builds a fresh, unwired instance.
 */
public final class ScreenFactory implements NetworkModule<ScreenImpl> {
    @Override
    public ScreenImpl get() {
        return create();
    }

    public static ScreenImpl create() {
        return new ScreenImpl();
    }
}
