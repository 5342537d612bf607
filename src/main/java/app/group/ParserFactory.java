package app.group;

import app.inject.NetworkModule;

/**
 * Provider for GroupCreator; each get builds a fresh, unwired instance.
 */
public final class ParserFactory implements NetworkModule<GroupCreator> {
    @Override
    public GroupCreator get() {
        return create();
    }

    public static GroupCreator create() {
        return new GroupCreator();
    }
}
