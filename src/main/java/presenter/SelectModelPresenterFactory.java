/*
 * Returns a new SelectModelPresenter per call, to be filled by SelectModelPresenterWiring.
 */
package presenter;

import app.zalleno.SelectModelPresenter;

import app.context.NetworkModule;

public final class SelectModelPresenterFactory implements NetworkModule {
    public static SelectModelPresenter create() {
        return new SelectModelPresenter();
    }
}
