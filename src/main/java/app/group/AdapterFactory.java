/*
 * Supplies a new ArticleVoterLoader on each get() call by delegating to create(); no injector runs
 * here.
 */
package app.group;

import dagger.internal.Factory;

public final class AdapterFactory implements Factory<ArticleVoterLoader> {
    @Override
    public ArticleVoterLoader get() {
        return create();
    }

    public static ArticleVoterLoader create() {
        return new ArticleVoterLoader();
    }
}
