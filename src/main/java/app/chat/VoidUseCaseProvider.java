/*
 * Every create call builds and returns a new VoidUseCase.
 */
package app.chat;

import app.context.Provider;

public final class VoidUseCaseProvider implements Provider {
    public static VoidUseCase create() {
        return new VoidUseCase();
    }
}
