package presenter;

import app.zalleno.ZalleNoPresenter2;

import app.context.NetworkModule;

public final class ZalleNoPresenter2Factory implements NetworkModule {
    /**
     * The returned presenter has six fields for the wiring to fill.
     */
    public static ZalleNoPresenter2 create() {
        return new ZalleNoPresenter2();
    }
}
