/*
 * Supplies a new ContentsSaver on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class ParcelFactory implements Factory<ContentsSaver> {
    @Override
    public ContentsSaver get() {
        return create();
    }

    public static ContentsSaver create() {
        return new ContentsSaver();
    }
}
