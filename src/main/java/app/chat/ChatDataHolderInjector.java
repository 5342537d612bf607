/*
 * Two independent setters fill a ChatDataHolder: a NameService goes into memberRepos and a
 * RoomSource into roomRepos, so the order of the calls does not matter.
 */
package app.chat;

import app.core.service.NameService;

import app.data.source.RoomSource;

public final class ChatDataHolderInjector {
    public static void injectMemberRepos(ChatDataHolder instance, NameService nameService) {
        instance.memberRepos = nameService;
    }

    public static void injectRoomRepos(ChatDataHolder instance, RoomSource userInfoApi) {
        instance.roomRepos = userInfoApi;
    }
}
