/*
 * Supplies a new ArticleUsersRepository on every get() call through create(); ObserverInjector can
 * assign its API fields.
 */
package app.group;

import dagger.internal.Factory;

public final class ObserverFactory implements Factory<ArticleUsersRepository> {
    @Override
    public ArticleUsersRepository get() {
        return create();
    }

    public static ArticleUsersRepository create() {
        return new ArticleUsersRepository();
    }
}
