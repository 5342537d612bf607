/*
 * Returns a fresh OpeningPagePresenter on each call; OpeningPagePresenterBinder supplies its use
 * case.
 */
package app.group.contents;

import inject.BindingFactory;

public final class OpeningPagePresenterFactory implements BindingFactory {
    public static OpeningPagePresenter create() {
        return new OpeningPagePresenter();
    }
}
