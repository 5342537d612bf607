package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ContentSubmitUseCase; each get builds a fresh instance with no fields set.
 */
public final class ChannelFactory implements NetworkModule<ContentSubmitUseCase> {
    @Override
    public ContentSubmitUseCase get() {
        return create();
    }

    public static ContentSubmitUseCase create() {
        return new ContentSubmitUseCase();
    }
}
