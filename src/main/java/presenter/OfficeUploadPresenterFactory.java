/*
 * Returns a new OfficeUploadPresenter per create call, to be wired by OfficeUploadPresenterWiring.
 */
package presenter;

import app.zalleno.OfficeUploadPresenter;

import app.context.NetworkModule;

public final class OfficeUploadPresenterFactory implements NetworkModule {
    public static OfficeUploadPresenter create() {
        return new OfficeUploadPresenter();
    }
}
