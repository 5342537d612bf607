package app.group;

import app.inject.NetworkModule;

/**
 * Provider for MessageInfoUseCase; each get builds a fresh instance with no fields set.
 */
public final class ContextFactory implements NetworkModule<MessageInfoUseCase> {
    @Override
    public MessageInfoUseCase get() {
        return create();
    }

    public static MessageInfoUseCase create() {
        return new MessageInfoUseCase();
    }
}
