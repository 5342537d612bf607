/*
 * Returns a new MessageBackupUseCase from its no-argument constructor on each call.
 */
package app.chat;

import app.context.Provider;

public final class MessageBackupUseCaseProvider implements Provider {
    public static MessageBackupUseCase create() {
        return new MessageBackupUseCase();
    }
}
