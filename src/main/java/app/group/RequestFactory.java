/*
 * Supplies a new ContentsSender on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class RequestFactory implements Factory<ContentsSender> {
    @Override
    public ContentsSender get() {
        return create();
    }

    public static ContentsSender create() {
        return new ContentsSender();
    }
}
