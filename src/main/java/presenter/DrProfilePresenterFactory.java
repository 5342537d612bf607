/*
 * Returns a new DrProfilePresenter per call, to be filled in by DrProfilePresenterWiring.
 */
package presenter;

import app.zalleno.DrProfilePresenter;

import app.context.NetworkModule;

public final class DrProfilePresenterFactory implements NetworkModule {
    public static DrProfilePresenter create() {
        return new DrProfilePresenter();
    }
}
