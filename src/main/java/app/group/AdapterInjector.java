/*
 * Sets the repos field of an ArticleVoterLoader to a given TagListApi.
 */
package app.group;

import app.remote.api.TagListApi;

public final class AdapterInjector {
    public static void setAdapter(ArticleVoterLoader instance, TagListApi adapter) {
        instance.repos = adapter;
    }
}
