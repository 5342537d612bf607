/*
 * Supplies a new GroupMemberUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<GroupMemberUseCase> {
    @Override
    public GroupMemberUseCase get() {
        return create();
    }

    public static GroupMemberUseCase create() {
        return new GroupMemberUseCase();
    }
}
