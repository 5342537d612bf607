/*
 * Two setters fill a RoomUseCase: a RoomSource goes into repos and a ChatUserService into
 * socketRepos, the same pairing ChatMessageRepositoryInjector uses for its socketRepos field.
 */
package app.chat;

import app.core.service.ChatUserService;

import app.data.source.RoomSource;

public final class RoomUseCaseInjector {
    public static void injectRepos(RoomUseCase instance, RoomSource roomSource) {
        instance.repos = roomSource;
    }

    public static void injectSocketRepos(RoomUseCase instance, ChatUserService chatUserService) {
        instance.socketRepos = chatUserService;
    }
}
