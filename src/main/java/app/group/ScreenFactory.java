/*
 * Supplies a new ListenGroupHandlingBlockUseCase on every get() call by delegating to create(),
 * with no fields injected here.
 */
package app.group;

import dagger.internal.Factory;

public final class ScreenFactory implements Factory<ListenGroupHandlingBlockUseCase> {
    @Override
    public ListenGroupHandlingBlockUseCase get() {
        return create();
    }

    public static ListenGroupHandlingBlockUseCase create() {
        return new ListenGroupHandlingBlockUseCase();
    }
}
