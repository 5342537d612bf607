/*
 * Assigns a SearchConditionInteractor to the selectFieldUC field of the given
 * FieldSelectPresenter, replacing any earlier value.
 */
package presenter;

import app.zalleno.FieldSelectPresenter;

import app.chat.attachment.SearchConditionInteractor;

public final class FieldSelectPresenterWiring {
    public static void injectSelectFieldUseCase(FieldSelectPresenter instance, SearchConditionInteractor selectFieldUseCase) {
        instance.selectFieldUC = selectFieldUseCase;
    }
}
