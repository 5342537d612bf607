/*
 * Provides EventFetcher instances; each get() call goes through newInstance() and so returns a
 * brand-new object.
 */
package app.data;

import dagger.internal.Factory;

public final class ContextHolderFactory implements Factory<EventFetcher> {
    @Override
    public EventFetcher get() {
        return newInstance();
    }
    public static EventFetcher newInstance() {
        return new EventFetcher();
    }
}
