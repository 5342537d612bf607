/*
 * Supplies a new SeenStateManager on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<SeenStateManager> {
    @Override
    public SeenStateManager get() {
        return create();
    }

    public static SeenStateManager create() {
        return new SeenStateManager();
    }
}
