/*
 * Builds a ZalleNoContainerPresenter with its no-argument constructor, a new instance on every
 * create call.
 */
package presenter;

import app.zalleno.ZalleNoContainerPresenter;

import app.context.NetworkModule;

public final class ZalleNoContainerPresenterFactory implements NetworkModule {
    public static ZalleNoContainerPresenter create() {
        return new ZalleNoContainerPresenter();
    }
}
