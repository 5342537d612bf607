/*
 * Sets TermOfUsePresenter's three fields by direct assignment in any order: getTermOfUseUC,
 * putApproveTermUC and termsUseCase.
 */
package app.group.contents;

import app.usecase2.EntityMappingUseCase;
import app.usecase2.ItemByIdUseCase;
import app.usecase2.SettingsHolder;

public final class TermOfUsePresenterBinder {
    public static void setGetTermOfUseUC(TermOfUsePresenter instance, EntityMappingUseCase uc) {
        instance.getTermOfUseUC = uc;
    }

    public static void setPutApproveTermUC(TermOfUsePresenter instance, ItemByIdUseCase uc) {
        instance.putApproveTermUC = uc;
    }

    /**
     * termsUseCase takes a SettingsHolder.
     */
    public static void setTermsUseCase(TermOfUsePresenter instance, SettingsHolder uc) {
        instance.termsUseCase = uc;
    }
}
