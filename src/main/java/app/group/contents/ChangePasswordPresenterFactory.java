/*
 * Returns a fresh ChangePasswordPresenter on each call; ChangePasswordPresenterBinder supplies its
 * use case afterwards.
 */
package app.group.contents;

import inject.BindingFactory;

public final class ChangePasswordPresenterFactory implements BindingFactory {
    public static ChangePasswordPresenter create() {
        return new ChangePasswordPresenter();
    }
}
