/*
 * Returns a new LoginPresenter on each call; LoginPresenterBinder sets its fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class LoginPresenterFactory implements BindingFactory {
    public static LoginPresenter create() {
        return new LoginPresenter();
    }
}
