/*
 * Supplies a new GroupMemberIdsUseCase on each get() call by delegating to create(), injecting
 * nothing itself.
 */
package app.group;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<GroupMemberIdsUseCase> {
    @Override
    public GroupMemberIdsUseCase get() {
        return create();
    }

    public static GroupMemberIdsUseCase create() {
        return new GroupMemberIdsUseCase();
    }
}
