/*
 * Supplies a new GroupDetailUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class HandlerFactory implements Factory<GroupDetailUseCase> {
    @Override
    public GroupDetailUseCase get() {
        return create();
    }

    public static GroupDetailUseCase create() {
        return new GroupDetailUseCase();
    }
}
