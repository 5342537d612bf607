/*
 * Assigns dependencies of an ArticleSeenMembersUseCase, one field per setter: GroupApi to
 * commentRepos, ArticleApi to groupArticleV2Repos, TagApi to groupMemberRepos and TagListApi to
 * articleRepos. The setters write separate fields, so any call order gives the same result.
 */
package app.group;

import app.remote.api.ArticleApi;
import app.remote.api.GroupApi;
import app.remote.api.TagApi;
import app.remote.api.TagListApi;

public final class CacheInjector {
    public static void setDelegate(ArticleSeenMembersUseCase instance, GroupApi delegate) {
        instance.commentRepos = delegate;
    }

    public static void setCallback(ArticleSeenMembersUseCase instance, ArticleApi callback) {
        instance.groupArticleV2Repos = callback;
    }

    public static void setListener(ArticleSeenMembersUseCase instance, TagApi listener) {
        instance.groupMemberRepos = listener;
    }

    public static void setEntry(ArticleSeenMembersUseCase instance, TagListApi entry) {
        instance.articleRepos = entry;
    }
}
