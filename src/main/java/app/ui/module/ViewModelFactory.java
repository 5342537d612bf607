/*
 * Yields a new WebLecturePresenter per call; get() forwards to newInstance(), which takes no
 * arguments.
 */
package app.ui.module;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<WebLecturePresenter> {
    @Override
    public WebLecturePresenter get() {
        return newInstance();
    }
    public static WebLecturePresenter newInstance() {
        return new WebLecturePresenter();
    }
}
