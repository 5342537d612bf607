package app.group;

import app.inject.NetworkModule;

/**
 * Provider for AdapterImpl; each get builds a fresh, unwired instance.
 */
public final class AdapterFactory implements NetworkModule<ArticleVoterLoader> {
    @Override
    public ArticleVoterLoader get() {
        return create();
    }

    public static ArticleVoterLoader create() {
        return new ArticleVoterLoader();
    }
}
