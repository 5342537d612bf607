/*
 * Sets a ChatRepositoryHolder's repos field to the given ChatSubscriptionSource, replacing any
 * earlier value.
 */
package app.chat;

import app.data.source.ChatSubscriptionSource;

public final class ChatRepositoryHolderInjector {
    public static void injectRepos(ChatRepositoryHolder instance, ChatSubscriptionSource chatSubscriptionSource) {
        instance.repos = chatSubscriptionSource;
    }
}
