/*
 * Produces a new PrefectureLoader on each get() call through newInstance(); the factory keeps no
 * state.
 */
package app.data;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<PrefectureLoader> {
    @Override
    public PrefectureLoader get() {
        return newInstance();
    }
    public static PrefectureLoader newInstance() {
        return new PrefectureLoader();
    }
}
