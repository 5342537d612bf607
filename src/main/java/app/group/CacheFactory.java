package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ArticleSeenMembersUseCase; every get call returns a new, unwired instance.
 */
public final class CacheFactory implements NetworkModule<ArticleSeenMembersUseCase> {
    @Override
    public ArticleSeenMembersUseCase get() {
        return create();
    }

    public static ArticleSeenMembersUseCase create() {
        return new ArticleSeenMembersUseCase();
    }
}
