/*
 * Returns a new FieldSelectPresenter on each call for FieldSelectPresenterWiring to complete.
 */
package presenter;

import app.zalleno.FieldSelectPresenter;

import app.context.NetworkModule;

public final class FieldSelectPresenterFactory implements NetworkModule {
    public static FieldSelectPresenter create() {
        return new FieldSelectPresenter();
    }
}
