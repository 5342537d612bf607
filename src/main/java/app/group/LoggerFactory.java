/*
 * Supplies a new ArticleUseCase on each get() call by delegating to create().
 */
package app.group;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory<ArticleUseCase> {
    @Override
    public ArticleUseCase get() {
        return create();
    }

    public static ArticleUseCase create() {
        return new ArticleUseCase();
    }
}
