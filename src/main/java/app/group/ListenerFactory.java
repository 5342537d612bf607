/*
 * Supplies a new TempCommentUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class ListenerFactory implements Factory<TempCommentUseCase> {
    @Override
    public TempCommentUseCase get() {
        return create();
    }

    public static TempCommentUseCase create() {
        return new TempCommentUseCase();
    }
}
