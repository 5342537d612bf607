/*
 * Returns a fresh PasswordChangePresenter on each call; PasswordChangePresenterBinder supplies its
 * use case.
 */
package app.group.contents;

import inject.BindingFactory;

public final class PasswordChangePresenterFactory implements BindingFactory {
    public static PasswordChangePresenter create() {
        return new PasswordChangePresenter();
    }
}
