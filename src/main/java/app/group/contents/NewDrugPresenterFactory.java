/*
 * Returns a new NewDrugPresenter on each call; NewDrugPresenterBinder sets its fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class NewDrugPresenterFactory implements BindingFactory {
    public static NewDrugPresenter create() {
        return new NewDrugPresenter();
    }
}
