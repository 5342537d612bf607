/*
 * Sets an AttemptMrUseCase's repos field to the given ChatRoomSource, overwriting any prior value.
 */
package app.chat;

import app.data.source.ChatRoomSource;

public final class AttemptMrInjector {
    public static void injectRepos(AttemptMrUseCase instance, ChatRoomSource chatRoomSource) {
        instance.repos = chatRoomSource;
    }
}
