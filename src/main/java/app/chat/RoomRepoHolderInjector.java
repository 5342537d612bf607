/*
 * Writes the given RoomSource into a RoomRepoHolder's repos field.
 */
package app.chat;

import app.data.source.RoomSource;

public final class RoomRepoHolderInjector {
    public static void injectRepos(RoomRepoHolder instance, RoomSource roomSource) {
        instance.repos = roomSource;
    }
}
