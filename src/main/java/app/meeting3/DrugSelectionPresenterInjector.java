/*
 * Injects a DrugSelectionPresenter's two dependencies, a DrugLoader into listDrugUseCase and a
 * MrOfficeInteractor into drugInChargeUseCase, through independent setters that may run in either
 * order.
 */
package app.meeting3;

import app.interactor.DrugLoader;
import app.chat.attachment.MrOfficeInteractor;

public final class DrugSelectionPresenterInjector {
  public static void injectListDrugUseCase(DrugSelectionPresenter instance,
      DrugLoader listDrugUseCase) {
    instance.listDrugUseCase = listDrugUseCase;
  }

  public static void injectDrugInChargeUseCase(DrugSelectionPresenter instance,
      MrOfficeInteractor drugInChargeUseCase) {
    instance.drugInChargeUseCase = drugInChargeUseCase;
  }
}
