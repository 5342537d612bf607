/*
 * Returns a new MemberSelectPresenter on each call, for MemberSelectPresenterWiring to complete.
 */
package presenter;

import app.zalleno.MemberSelectPresenter;

import app.context.NetworkModule;

public final class MemberSelectPresenterFactory implements NetworkModule {
    public static MemberSelectPresenter create() {
        return new MemberSelectPresenter();
    }
}
