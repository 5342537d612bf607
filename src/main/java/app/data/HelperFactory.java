/*
 * Constructs a new EventEntityLoader on every get(), delegating to newInstance(), with no
 * dependencies held by the factory.
 */
package app.data;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<EventEntityLoader> {
    @Override
    public EventEntityLoader get() {
        return newInstance();
    }
    public static EventEntityLoader newInstance() {
        return new EventEntityLoader();
    }
}
