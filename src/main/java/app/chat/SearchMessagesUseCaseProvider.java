/*
 * create returns a new SearchMessagesUseCase per call through the no-argument constructor.
 */
package app.chat;

import app.context.Provider;

public final class SearchMessagesUseCaseProvider implements Provider {
    public static SearchMessagesUseCase create() {
        return new SearchMessagesUseCase();
    }
}
