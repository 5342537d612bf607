/*
 * Each create call builds a new ChatRepositoryHolder through its no-argument constructor.
 */
package app.chat;

import app.context.Provider;

public final class ChatRepositoryHolderProvider implements Provider {
    public static ChatRepositoryHolder create() {
        return new ChatRepositoryHolder();
    }
}
