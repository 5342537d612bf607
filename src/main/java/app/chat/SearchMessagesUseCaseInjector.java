/*
 * Supplies a SearchMessagesUseCase with three collaborators: a RoomSource as repos, a SuggestApi
 * as searchMessageRepos and a UserDetailApi as userInfoRepos. Each setter touches only its own
 * field, so the calls can run in any order.
 */
package app.chat;

import app.data.source.RoomSource;

import app.remote.SuggestApi;

import app.remote.api.UserDetailApi;

public final class SearchMessagesUseCaseInjector {
    public static void injectRepos(SearchMessagesUseCase instance, RoomSource roomSource) {
        instance.repos = roomSource;
    }

    public static void injectSearchMessageRepos(SearchMessagesUseCase instance, SuggestApi suggestApi) {
        instance.searchMessageRepos = suggestApi;
    }

    public static void injectUserInfoRepos(SearchMessagesUseCase instance, UserDetailApi userDetailApi) {
        instance.userInfoRepos = userDetailApi;
    }
}
