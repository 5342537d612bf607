package app.group;

import app.inject.NetworkModule;

/**
 * Provider for SyncEngine; each get builds a fresh, unwired instance.
 */
public final class MenuFactory implements NetworkModule<SyncEngine> {
    @Override
    public SyncEngine get() {
        return create();
    }

    public static SyncEngine create() {
        return new SyncEngine();
    }
}
