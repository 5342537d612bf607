/*
 * Supplies a new GroupRepository on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class EventFactory implements Factory<GroupRepository> {
    @Override
    public GroupRepository get() {
        return create();
    }

    public static GroupRepository create() {
        return new GroupRepository();
    }
}
