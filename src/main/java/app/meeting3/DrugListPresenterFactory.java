/*
 * Returns a new SelectDrugPresenter, the type DrugListPresenterInjector fills, on each call.
 */
package app.meeting3;

public final class DrugListPresenterFactory implements e9.a_2 {
  public static app.meeting3.SelectDrugPresenter newInstance() {
    return new app.meeting3.SelectDrugPresenter();
  }
}
