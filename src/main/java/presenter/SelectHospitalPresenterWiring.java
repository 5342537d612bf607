/*
 * Puts an OfficeUseCase into the selectHospitalUC field of a SelectHospitalPresenter, replacing
 * any value set before.
 */
package presenter;

import app.zalleno.SelectHospitalPresenter;

import app.chat.attachment.OfficeUseCase;

public final class SelectHospitalPresenterWiring {
    public static void injectSelectHospitalUseCase(SelectHospitalPresenter instance, OfficeUseCase selectHospitalUseCase) {
        instance.selectHospitalUC = selectHospitalUseCase;
    }
}
