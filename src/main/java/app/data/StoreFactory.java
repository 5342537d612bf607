package app.data;

import provider.InstanceProvider;

/**
 * Returns a new PrefectureLoader with no fields set; StoreInjector fills them later.
 */
public final class StoreFactory implements InstanceProvider<PrefectureLoader> {
    @Override
    public PrefectureLoader get() {
        return newInstance();
    }
    public static PrefectureLoader newInstance() {
        return new PrefectureLoader();
    }
}
