/*
 * Returns a new HomePresenter on each call; HomePresenterBinder sets its fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class HomePresenterFactory implements BindingFactory {
    public static HomePresenter create() {
        return new HomePresenter();
    }
}
