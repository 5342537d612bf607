package presenter;

import app.zalleno.SelectHospitalPresenter;

import usecase.SelectHospitalUseCase;

public final class SelectHospitalPresenterWiring {
    /**
     * Sets the single use case; a later call overwrites the earlier value.
     */
    public static void injectSelectHospitalUseCase(SelectHospitalPresenter instance, SelectHospitalUseCase selectHospitalUseCase) {
        instance.selectHospitalUC = selectHospitalUseCase;
    }
}
