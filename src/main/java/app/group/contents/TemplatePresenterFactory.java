/*
 * Returns a new TemplatePresenter on each call; TemplatePresenterBinder sets its field.
 */
package app.group.contents;

import inject.BindingFactory;

public final class TemplatePresenterFactory implements BindingFactory {
    public static TemplatePresenter create() {
        return new TemplatePresenter();
    }
}
