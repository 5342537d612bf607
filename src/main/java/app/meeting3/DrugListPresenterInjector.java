/*
 * Stores the given DrugLoader in a SelectDrugPresenter's listDrugUseCase field by assignment.
 */
package app.meeting3;

import app.interactor.DrugLoader;

public final class DrugListPresenterInjector {
  public static void injectDrugLoader(SelectDrugPresenter instance, DrugLoader drugLoader) {
    instance.listDrugUseCase = drugLoader;
  }
}
