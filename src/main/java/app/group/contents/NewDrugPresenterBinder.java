/*
 * Fills five NewDrugPresenter fields, each by direct assignment. Setter and field names differ in
 * places, so find a binding by the field written.
 */
package app.group.contents;

import app.search.facade.DrugSearchFacade;
import app.interactor.MrActivityLoader;
import app.meeting.ServiceHolder;
import app.usecase2.OpeningPageUseCase;
import app.usecase2.QrPermissionUseCase;

public final class NewDrugPresenterBinder {
    /**
     * Writes getNewDrugDataUseCase from a DrugSearchFacade.
     */
    public static void setNewDrugDataUseCase(NewDrugPresenter instance, DrugSearchFacade useCase2) {
        instance.getNewDrugDataUseCase = useCase2;
    }

    public static void setAnalyticsTracker(NewDrugPresenter instance, ServiceHolder tracker) {
        instance.analyticsTracker = tracker;
    }

    /**
     * OpeningPageUseCase also fills OpeningPresenter.openingPageUC.
     */
    public static void setUserUseCase(NewDrugPresenter instance, OpeningPageUseCase useCase2) {
        instance.userUseCase = useCase2;
    }

    public static void setDrugUseCase(NewDrugPresenter instance, MrActivityLoader useCase2) {
        instance.drugUseCase = useCase2;
    }

    public static void setRequestPermissionUseCase(NewDrugPresenter instance, QrPermissionUseCase useCase2) {
        // Writes requestPermissionUC.
        instance.requestPermissionUC = useCase2;
    }
}
