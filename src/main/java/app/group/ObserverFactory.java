package app.group;

import app.inject.NetworkModule;

/**
 * Provider for ArticleUsersRepository; every get call returns a new, unwired instance.
 */
public final class ObserverFactory implements NetworkModule<ArticleUsersRepository> {
    @Override
    public ArticleUsersRepository get() {
        return create();
    }

    public static ArticleUsersRepository create() {
        return new ArticleUsersRepository();
    }
}
