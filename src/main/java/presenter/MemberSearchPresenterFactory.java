/*
 * Returns a new MemberSearchPresenter per call, so each caller gets its own instance.
 */
package presenter;

import app.zalleno.MemberSearchPresenter;

import app.context.NetworkModule;

public final class MemberSearchPresenterFactory implements NetworkModule {
    public static MemberSearchPresenter create() {
        return new MemberSearchPresenter();
    }
}
