/*
 * Sets a SearchConditionPresenter's selectFieldUC to a SearchConditionInteractor and its
 * selectHospitalUC to an OfficeUseCase, each by one assignment; the two setters are independent of
 * each other.
 */
package app.meeting3;

import app.chat.attachment.SearchConditionInteractor;
import app.chat.attachment.OfficeUseCase;

public final class SearchConditionPresenterInjector {
  public static void injectSelectFieldUseCase(SearchConditionPresenter instance,
      SearchConditionInteractor selectFieldUseCase) {
    instance.selectFieldUC = selectFieldUseCase;
  }

  public static void injectSelectHospitalUseCase(SearchConditionPresenter instance,
      OfficeUseCase selectHospitalUseCase) {
    instance.selectHospitalUC = selectHospitalUseCase;
  }
}
