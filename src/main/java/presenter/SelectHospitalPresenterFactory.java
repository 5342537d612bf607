/*
 * Returns a new SelectHospitalPresenter on each create call; nothing is cached between calls.
 */
package presenter;

import app.zalleno.SelectHospitalPresenter;

import app.context.NetworkModule;

public final class SelectHospitalPresenterFactory implements NetworkModule {
    public static SelectHospitalPresenter create() {
        return new SelectHospitalPresenter();
    }
}
