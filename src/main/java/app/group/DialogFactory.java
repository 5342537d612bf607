package app.group;

import app.inject.NetworkModule;

/**
 * Provider for DialogImpl; each get builds a fresh, unwired instance.
 */
public final class DialogFactory implements NetworkModule<DialogImpl> {
    @Override
    public DialogImpl get() {
        return create();
    }

    public static DialogImpl create() {
        return new DialogImpl();
    }
}
