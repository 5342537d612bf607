/*
 * Returns a new IndustrySelectPresenter on each create call; this code never reuses an instance.
 */
package presenter;

import app.zalleno.IndustrySelectPresenter;

import app.context.NetworkModule;

public final class IndustrySelectPresenterFactory implements NetworkModule {
    public static IndustrySelectPresenter create() {
        return new IndustrySelectPresenter();
    }
}
