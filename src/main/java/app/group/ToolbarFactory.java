package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ToolbarImpl; each get builds a fresh, unwired instance.
 */
public final class ToolbarFactory implements NetworkModule<ToolbarImpl> {
    @Override
    public ToolbarImpl get() {
        return create();
    }

    public static ToolbarImpl create() {
        return new ToolbarImpl();
    }
}
