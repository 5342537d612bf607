package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ContentHtmlUseCase; each get builds a fresh instance with no fields set.
 */
public final class WriterFactory implements NetworkModule<ContentHtmlUseCase> {
    @Override
    public ContentHtmlUseCase get() {
        return create();
    }

    public static ContentHtmlUseCase create() {
        return new ContentHtmlUseCase();
    }
}
