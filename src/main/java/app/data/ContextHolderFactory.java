package app.data;

import provider.InstanceProvider;

/**
 * Returns a new EventFetcher with no fields set; context and repos come later from
 * ContextHolderInjector.
 */
public final class ContextHolderFactory implements InstanceProvider<EventFetcher> {
    @Override
    public EventFetcher get() {
        return newInstance();
    }
    public static EventFetcher newInstance() {
        return new EventFetcher();
    }
}
