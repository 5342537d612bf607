/*
 * Returns a new StaffProfilePresenter per call, for StaffProfilePresenterWiring to fill.
 */
package presenter;

import app.zalleno.StaffProfilePresenter;

import app.context.NetworkModule;

public final class StaffProfilePresenterFactory implements NetworkModule {
    public static StaffProfilePresenter create() {
        return new StaffProfilePresenter();
    }
}
