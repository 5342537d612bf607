/*
 * Returns a new EmailHandlingPresenter on each create call, with nothing cached between calls.
 */
package presenter;

import app.zalleno.EmailHandlingPresenter;

import app.context.NetworkModule;

public final class EmailHandlingPresenterFactory implements NetworkModule {
    public static EmailHandlingPresenter create() {
        return new EmailHandlingPresenter();
    }
}
