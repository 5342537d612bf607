/*
 * Creates a new WebLectureCriteriaPresenter on every request; get() simply delegates to the static
 * newInstance().
 */
package app.ui.module;

import dagger.internal.Factory;

public final class ScreenFactory implements Factory<WebLectureCriteriaPresenter> {
    @Override
    public WebLectureCriteriaPresenter get() {
        return newInstance();
    }
    public static WebLectureCriteriaPresenter newInstance() {
        return new WebLectureCriteriaPresenter();
    }
}
