/*
 * Assigns an UnseenArticleLoader's dependencies: setPolicy puts an ArticleApi in
 * groupArticleV2Repos, setConfig puts a MediaApi in repos.
 */
package app.group;

import app.remote.api.ArticleApi;
import app.remote.api.MediaApi;

public final class ConfigInjector {
    public static void setPolicy(UnseenArticleLoader instance, ArticleApi policy) {
        instance.groupArticleV2Repos = policy;
    }

    public static void setConfig(UnseenArticleLoader instance, MediaApi config) {
        instance.repos = config;
    }
}
