/*
 * Assigns a ProfessionalListUseCase to the selectProfessionalUseCase field of a
 * ProfessionalSelectPresenter; a later call replaces the earlier use case.
 */
package presenter;

import app.zalleno.ProfessionalSelectPresenter;

import app.chat.attachment.ProfessionalListUseCase;

public final class ProfessionalSelectPresenterWiring {
    public static void injectSelectProfessionalUseCase(ProfessionalSelectPresenter instance, ProfessionalListUseCase selectProfessionalUseCase) {
        instance.selectProfessionalUseCase = selectProfessionalUseCase;
    }
}
