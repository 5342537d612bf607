package app.ui.module;

import provider.InstanceProvider;

/**
 * Returns a bare WebLectureCriteriaPresenter; ScreenInjector sets its two fields afterwards.
 */
public final class ScreenFactory implements InstanceProvider<WebLectureCriteriaPresenter> {
    @Override
    public WebLectureCriteriaPresenter get() {
        return newInstance();
    }
    public static WebLectureCriteriaPresenter newInstance() {
        return new WebLectureCriteriaPresenter();
    }
}
