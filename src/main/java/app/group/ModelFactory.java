package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ModelImpl; each get builds a fresh, unwired instance.
 */
public final class ModelFactory implements NetworkModule<ModelImpl> {
    @Override
    public ModelImpl get() {
        return create();
    }

    public static ModelImpl create() {
        return new ModelImpl();
    }
}
