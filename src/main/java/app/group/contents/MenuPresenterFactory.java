/*
 * Returns a new MenuPresenter on each call; MenuPresenterBinder sets its fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class MenuPresenterFactory implements BindingFactory {
    public static MenuPresenter create() {
        return new MenuPresenter();
    }
}
