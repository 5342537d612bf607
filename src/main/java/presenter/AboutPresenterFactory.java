/*
 * Returns a new AboutPresenter from each create call, so callers never share one instance.
 */
package presenter;

import app.zalleno.AboutPresenter;

import app.context.NetworkModule;

public final class AboutPresenterFactory implements NetworkModule {
    public static AboutPresenter create() {
        return new AboutPresenter();
    }
}
