/*
 * Supplies a new GroupEditUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<GroupEditUseCase> {
    @Override
    public GroupEditUseCase get() {
        return create();
    }

    public static GroupEditUseCase create() {
        return new GroupEditUseCase();
    }
}
