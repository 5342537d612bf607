/*
 * Builds a fresh ChatDataHolder on each create call, using its no-argument constructor.
 */
package app.chat;

import app.context.Provider;

public final class ChatDataHolderProvider implements Provider {
    public static ChatDataHolder create() {
        return new ChatDataHolder();
    }

}
