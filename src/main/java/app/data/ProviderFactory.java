/*
 * Hands out EventCalendarFetcher objects, a new one for each get() call, by delegating to the
 * argument-free newInstance().
 */
package app.data;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<EventCalendarFetcher> {
    @Override
    public EventCalendarFetcher get() {
        return newInstance();
    }
    public static EventCalendarFetcher newInstance() {
        return new EventCalendarFetcher();
    }
}
