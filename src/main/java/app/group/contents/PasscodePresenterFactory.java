/*
 * Returns a new PasscodePresenter on each call; PasscodePresenterBinder sets its field.
 */
package app.group.contents;

import inject.BindingFactory;

public final class PasscodePresenterFactory implements BindingFactory {
    public static PasscodePresenter create() {
        return new PasscodePresenter();
    }
}
