/*
 * Supplies a new MessageInfoUseCase on each get() call via create(), with no fields injected here.
 */
package app.group;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<MessageInfoUseCase> {
    @Override
    public MessageInfoUseCase get() {
        return create();
    }

    public static MessageInfoUseCase create() {
        return new MessageInfoUseCase();
    }
}
