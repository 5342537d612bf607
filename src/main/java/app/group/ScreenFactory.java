package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ScreenImpl; each get builds a fresh, unwired instance.
 */
public final class ScreenFactory implements NetworkModule<ListenGroupHandlingBlockUseCase> {
    @Override
    public ListenGroupHandlingBlockUseCase get() {
        return create();
    }

    public static ListenGroupHandlingBlockUseCase create() {
        return new ListenGroupHandlingBlockUseCase();
    }
}
