/*
 * Supplies a new ContentSubmitUseCase for each get() call by delegating to create(), without
 * injecting fields.
 */
package app.group;

import dagger.internal.Factory;

public final class ChannelFactory implements Factory<ContentSubmitUseCase> {
    @Override
    public ContentSubmitUseCase get() {
        return create();
    }

    public static ContentSubmitUseCase create() {
        return new ContentSubmitUseCase();
    }
}
