/*
 * Returns a new PasscodePresenter on each create call, so no instance is shared.
 */
package presenter;

import app.zalleno.PasscodePresenter;

import app.context.NetworkModule;

public final class PasscodePresenterFactory implements NetworkModule {
    public static PasscodePresenter create() {
        return new PasscodePresenter();
    }
}
