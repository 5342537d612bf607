package app.ui.module;

import provider.InstanceProvider;

/**
 * Returns a bare WebLectureListPresenter; UseCaseInjector sets its three fields afterwards.
 */
public final class UseCaseFactory implements InstanceProvider<WebLectureListPresenter> {
    @Override
    public WebLectureListPresenter get() {
        return newInstance();
    }
    public static WebLectureListPresenter newInstance() {
        return new WebLectureListPresenter();
    }
}
