/*
 * Supplies a new SyncEngine on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class MenuFactory implements Factory<SyncEngine> {
    @Override
    public SyncEngine get() {
        return create();
    }

    public static SyncEngine create() {
        return new SyncEngine();
    }
}
