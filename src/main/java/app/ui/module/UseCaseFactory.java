/*
 * Returns a newly constructed WebLectureListPresenter from both get() and newInstance(); the
 * factory holds no state.
 */
package app.ui.module;

import dagger.internal.Factory;

public final class UseCaseFactory implements Factory<WebLectureListPresenter> {
    @Override
    public WebLectureListPresenter get() {
        return newInstance();
    }
    public static WebLectureListPresenter newInstance() {
        return new WebLectureListPresenter();
    }
}
