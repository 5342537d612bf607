package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ContentsSender; each get builds a fresh instance with no fields set.
 */
public final class RequestFactory implements NetworkModule<ContentsSender> {
    @Override
    public ContentsSender get() {
        return create();
    }

    public static ContentsSender create() {
        return new ContentsSender();
    }
}
