package app.group;

import app.inject.NetworkModule;

/**
 * Provider for AdapterImpl; each get builds a fresh, unwired instance.
 */
public final class AdapterFactory implements NetworkModule<AdapterImpl> {
    @Override
    public AdapterImpl get() {
        return create();
    }

    public static AdapterImpl create() {
        return new AdapterImpl();
    }
}
