/*
 * Supplies a new GroupUserUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class ToolbarFactory implements Factory<GroupUserUseCase> {
    @Override
    public GroupUserUseCase get() {
        return create();
    }

    public static GroupUserUseCase create() {
        return new GroupUserUseCase();
    }
}
