/*
 * Supplies a new GroupCreator on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class ParserFactory implements Factory<GroupCreator> {
    @Override
    public GroupCreator get() {
        return create();
    }

    public static GroupCreator create() {
        return new GroupCreator();
    }
}
