package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ToolbarImpl; each get builds a fresh, unwired instance.
 */
public final class ToolbarFactory implements NetworkModule<GroupUserUseCase> {
    @Override
    public GroupUserUseCase get() {
        return create();
    }

    public static GroupUserUseCase create() {
        return new GroupUserUseCase();
    }
}
