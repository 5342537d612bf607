/*
 * Stores a GroupInfoApi in the repos field of a FavoriteContentsUseCase.
 */
package app.group;

import app.remote.api.GroupInfoApi;

public final class LoaderInjector {
    public static void setSource(FavoriteContentsUseCase instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
