package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ContentsSaver; each get builds a fresh, unwired instance.
 */
public final class ParcelFactory implements NetworkModule<ContentsSaver> {
    @Override
    public ContentsSaver get() {
        return create();
    }

    public static ContentsSaver create() {
        return new ContentsSaver();
    }
}
