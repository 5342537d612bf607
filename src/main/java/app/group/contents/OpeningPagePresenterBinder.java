/*
 * Assigns a PagingUseCase to OpeningPagePresenter.saveOpeningPageUC, overwriting any earlier
 * value.
 */
package app.group.contents;

import app.usecase2.PagingUseCase;

public final class OpeningPagePresenterBinder {
    public static void setSaveOpeningPageUC(OpeningPagePresenter instance, PagingUseCase uc2) {
        instance.saveOpeningPageUC = uc2;
    }
}
