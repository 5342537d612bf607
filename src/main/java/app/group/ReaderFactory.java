/*
 * Supplies a new GroupCreateUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class ReaderFactory implements Factory<GroupCreateUseCase> {
    @Override
    public GroupCreateUseCase get() {
        return create();
    }

    public static GroupCreateUseCase create() {
        return new GroupCreateUseCase();
    }
}
