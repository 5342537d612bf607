/*
 * Stores a ProfileSource in an MrMessageListUseCase's listMrMessageRepos field, replacing the
 * previous one.
 */
package app.chat;

import app.data.source.ProfileSource;

public final class MrMessageListInjector {
    public static void injectRepos(MrMessageListUseCase instance, ProfileSource profileSource) {
        instance.listMrMessageRepos = profileSource;
    }
}
