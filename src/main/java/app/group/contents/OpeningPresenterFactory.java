/*
 * Returns a new OpeningPresenter on each call; OpeningPresenterBinder sets its fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class OpeningPresenterFactory implements BindingFactory {
    public static OpeningPresenter create() {
        return new OpeningPresenter();
    }
}
