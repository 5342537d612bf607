package app.data;

import provider.InstanceProvider;

/**
 * Returns a new EventCalendarFetcher with no fields set; ProviderInjector fills them later.
 */
public final class ProviderFactory implements InstanceProvider<EventCalendarFetcher> {
    @Override
    public EventCalendarFetcher get() {
        return newInstance();
    }
    public static EventCalendarFetcher newInstance() {
        return new EventCalendarFetcher();
    }
}
