/*
 * Assigns an ArticleUsersRepository's dependencies: setCallback puts an ArticleApi in
 * groupArticleV2Repos and setSource puts a GroupInfoApi in repos.
 */
package app.group;

import app.remote.api.ArticleApi;
import app.remote.api.GroupInfoApi;

public final class ObserverInjector {
    public static void setCallback(ArticleUsersRepository instance, ArticleApi callback) {
        instance.groupArticleV2Repos = callback;
    }

    public static void setSource(ArticleUsersRepository instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
