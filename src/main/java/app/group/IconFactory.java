/*
 * Supplies a new GroupJoinLoader on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class IconFactory implements Factory<GroupJoinLoader> {
    @Override
    public GroupJoinLoader get() {
        return create();
    }

    public static GroupJoinLoader create() {
        return new GroupJoinLoader();
    }
}
