/*
 * Supplies a new GroupMemberCountUseCase on every get() call through create(), with no
 * dependencies injected here.
 */
package app.group;

import dagger.internal.Factory;

public final class BufferFactory implements Factory<GroupMemberCountUseCase> {
    @Override
    public GroupMemberCountUseCase get() {
        return create();
    }

    public static GroupMemberCountUseCase create() {
        return new GroupMemberCountUseCase();
    }
}
