package app.group;

import app.inject.NetworkModule;

/**
 * Provider for DialogImpl; each get builds a fresh, unwired instance.
 */
public final class DialogFactory implements NetworkModule<GroupMessageInfoLoader> {
    @Override
    public GroupMessageInfoLoader get() {
        return create();
    }

    public static GroupMessageInfoLoader create() {
        return new GroupMessageInfoLoader();
    }
}
