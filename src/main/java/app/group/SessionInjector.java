/*
 * Assigns a SeenStateManager's dependencies, one field per setter: a GroupArticleApi to
 * articleRepos, a GroupApi to commentRepos, an ArticleApi to groupArticleV2Repos and a
 * GroupInfoApi to groupArticleRepos. The setters write separate fields, so call order does not
 * matter.
 */
package app.group;

import app.remote.api.ArticleApi;
import app.remote.api.GroupApi;
import app.remote.api.GroupArticleApi;
import app.remote.api.GroupInfoApi;

public final class SessionInjector {
    public static void setHeaders(SeenStateManager instance, GroupArticleApi headers) {
        instance.articleRepos = headers;
    }

    public static void setCallback(SeenStateManager instance, GroupApi callback) {
        instance.commentRepos = callback;
    }

    public static void setTimeout(SeenStateManager instance, ArticleApi timeout) {
        instance.groupArticleV2Repos = timeout;
    }

    public static void setSource(SeenStateManager instance, GroupInfoApi source) {
        instance.groupArticleRepos = source;
    }
}
