package app.data;

import provider.InstanceProvider;

/**
 * Returns a new EventEntityLoader with no fields set; HelperInjector fills them later.
 */
public final class HelperFactory implements InstanceProvider<EventEntityLoader> {
    @Override
    public EventEntityLoader get() {
        return newInstance();
    }
    public static EventEntityLoader newInstance() {
        return new EventEntityLoader();
    }
}
