package presenter;

import app.zalleno.MemberSearchPresenter2;

import app.context.NetworkModule;

public final class MemberSearchPresenter2Factory implements NetworkModule {
    /**
     * Each call returns a new presenter with its searcher unset.
     */
    public static MemberSearchPresenter2 create() {
        return new MemberSearchPresenter2();
    }
}
