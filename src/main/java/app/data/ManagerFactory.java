/*
 * Creates a fresh WLFieldLoader per call; get() only forwards to the static newInstance().
 */
package app.data;

import dagger.internal.Factory;

public final class ManagerFactory implements Factory<WLFieldLoader> {
    @Override
    public WLFieldLoader get() {
        return newInstance();
    }
    public static WLFieldLoader newInstance() {
        return new WLFieldLoader();
    }
}
