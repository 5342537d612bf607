package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ViewImpl; each get builds a fresh, unwired instance.
 */
public final class ViewFactory implements NetworkModule<ViewImpl> {
    @Override
    public ViewImpl get() {
        return create();
    }

    public static ViewImpl create() {
        return new ViewImpl();
    }
}
