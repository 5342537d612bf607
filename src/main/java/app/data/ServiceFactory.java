package app.data;

import provider.InstanceProvider;

/**
 * Returns a new LectureListFetcher with no fields set; ServiceInjector fills them later.
 */
public final class ServiceFactory implements InstanceProvider<LectureListFetcher> {
    @Override
    public LectureListFetcher get() {
        return newInstance();
    }
    public static LectureListFetcher newInstance() {
        return new LectureListFetcher();
    }
}
