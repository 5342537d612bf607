/*
 * Supplies a new GroupStatusUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class QueueFactory implements Factory<GroupStatusUseCase> {
    @Override
    public GroupStatusUseCase get() {
        return create();
    }

    public static GroupStatusUseCase create() {
        return new GroupStatusUseCase();
    }
}
