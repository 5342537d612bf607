/*
 * Returns a new ChatMessageRepository on each create call, built with its no-argument constructor.
 */
package app.chat;

import app.context.Provider;

public final class ChatMessageRepositoryProvider implements Provider {
    public static ChatMessageRepository create() {
        return new ChatMessageRepository();
    }
}
