/*
 * Returns a new TermOfUsePresenter on each call; TermOfUsePresenterBinder sets its fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class TermOfUsePresenterFactory implements BindingFactory {
    public static TermOfUsePresenter create() {
        return new TermOfUsePresenter();
    }
}
