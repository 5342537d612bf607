/*
 * Assigns an IndustryListUseCase to the selectIndustryUC field of an IndustrySelectPresenter,
 * overwriting any earlier value.
 */
package presenter;

import app.zalleno.IndustrySelectPresenter;

import app.chat.attachment.IndustryListUseCase;

public final class IndustrySelectPresenterWiring {
    public static void injectSelectIndustryUseCase(IndustrySelectPresenter instance, IndustryListUseCase selectIndustryUseCase) {
        instance.selectIndustryUC = selectIndustryUseCase;
    }
}
