/*
 * Returns a new ProfessionalSelectPresenter on every create call, for
 * ProfessionalSelectPresenterWiring to complete afterwards.
 */
package presenter;

import app.zalleno.ProfessionalSelectPresenter;

import app.context.NetworkModule;

public final class ProfessionalSelectPresenterFactory implements NetworkModule {
    public static ProfessionalSelectPresenter create() {
        return new ProfessionalSelectPresenter();
    }
}
