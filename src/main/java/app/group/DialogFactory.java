/*
 * Supplies a new GroupMessageInfoLoader on every get() call through create(); MenuInjector can set
 * its repos field.
 */
package app.group;

import dagger.internal.Factory;

public final class DialogFactory implements Factory<GroupMessageInfoLoader> {
    @Override
    public GroupMessageInfoLoader get() {
        return create();
    }

    public static GroupMessageInfoLoader create() {
        return new GroupMessageInfoLoader();
    }
}
