/*
 * Stores the DrugSearchRepository passed as drugMeetingListUseCase in the presenter's
 * getListDrugMeetingUserCase field, overwriting any earlier value.
 */
package reception;

import app.di.factory.DrugSearchRepository;

public final class DrugMeetingSearchPresenterInjector {
  public static void injectDrugMeetingListUseCase(DrugMeetingSearchPresenter instance,
      DrugSearchRepository drugMeetingListUseCase) {
    instance.getListDrugMeetingUserCase = drugMeetingListUseCase;
  }
}
