/*
 * Supplies a new ContentHtmlUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class WriterFactory implements Factory<ContentHtmlUseCase> {
    @Override
    public ContentHtmlUseCase get() {
        return create();
    }

    public static ContentHtmlUseCase create() {
        return new ContentHtmlUseCase();
    }
}
