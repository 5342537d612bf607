/*
 * Supplies a fresh ArticleSeenMembersUseCase on every get() call via create(); CacheInjector can
 * fill its API fields afterwards.
 */
package app.group;

import dagger.internal.Factory;

public final class CacheFactory implements Factory<ArticleSeenMembersUseCase> {
    @Override
    public ArticleSeenMembersUseCase get() {
        return create();
    }

    public static ArticleSeenMembersUseCase create() {
        return new ArticleSeenMembersUseCase();
    }
}
