/*
 * Returns a new StaffListPresenter on each create call; no instance is reused.
 */
package presenter;

import app.zalleno.StaffListPresenter;

import app.context.NetworkModule;

public final class StaffListPresenterFactory implements NetworkModule {
    public static StaffListPresenter create() {
        return new StaffListPresenter();
    }
}
