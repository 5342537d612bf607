/*
 * Returns a new ZalleNoPresenter on each create call, for ZalleNoPresenterWiring to fill.
 */
package presenter;

import app.zalleno.ZalleNoPresenter;

import app.context.NetworkModule;

public final class ZalleNoPresenterFactory implements NetworkModule {
    public static ZalleNoPresenter create() {
        return new ZalleNoPresenter();
    }
}
