/*
 * Returns a new MailListPresenter per call, to be filled in by MailListPresenterWiring.
 */
package presenter;

import app.zalleno.MailListPresenter;

import app.context.NetworkModule;

public final class MailListPresenterFactory implements NetworkModule {
    public static MailListPresenter create() {
        return new MailListPresenter();
    }
}
