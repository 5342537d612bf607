/*
 * Assigns a ContentsSender's dependencies, one field per setter: a GroupArticleApi to
 * articleRepos, a GroupApi to commentRepos and a GroupInfoApi to groupArticleRepos.
 */
package app.group;

import app.remote.api.GroupApi;
import app.remote.api.GroupArticleApi;
import app.remote.api.GroupInfoApi;

public final class RequestInjector {
    public static void setHeaders(ContentsSender instance, GroupArticleApi headers) {
        instance.articleRepos = headers;
    }

    public static void setCallback(ContentsSender instance, GroupApi callback) {
        instance.commentRepos = callback;
    }

    public static void setSource(ContentsSender instance, GroupInfoApi source) {
        instance.groupArticleRepos = source;
    }
}
