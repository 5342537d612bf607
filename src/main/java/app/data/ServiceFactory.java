/*
 * Supplies LectureListFetcher objects; both get() and newInstance() construct a new one each time
 * they run.
 */
package app.data;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<LectureListFetcher> {
    @Override
    public LectureListFetcher get() {
        return newInstance();
    }
    public static LectureListFetcher newInstance() {
        return new LectureListFetcher();
    }
}
