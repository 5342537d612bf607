package app.group;

import app.inject.NetworkModule;

/**
 * Provider for LoggerImpl; each get builds a fresh, unwired instance.
 */
public final class LoggerFactory implements NetworkModule<ArticleUseCase> {
    @Override
    public ArticleUseCase get() {
        return create();
    }

    public static ArticleUseCase create() {
        return new ArticleUseCase();
    }
}
