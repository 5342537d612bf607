/*
 * Builds a new EmailPresenter for every create call, so no instance is shared.
 */
package presenter;

import app.zalleno.EmailPresenter;

import app.context.NetworkModule;

public final class EmailPresenterFactory implements NetworkModule {
    public static EmailPresenter create() {
        return new EmailPresenter();
    }
}
