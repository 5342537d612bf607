/*
 * Sets a RoomInfoUseCase's repos field to the supplied RoomSource.
 */
package app.chat;

import app.data.source.RoomSource;

public final class RoomInfoUseCaseInjector {
    public static void injectRepos(RoomInfoUseCase instance, RoomSource roomSource) {
        instance.repos = roomSource;
    }
}
