/*
 * Fills four fields of a SearchMrPresenter, each by direct assignment of the given reference. The
 * EntityListLoader goes into getSearchHistoryUseCase, a field name with a get prefix, unlike
 * SearchHistoryPresenter's searchHistoryUseCase; the other three fields match their parameter
 * names.
 */
package app.meeting3;

import app.interactor.EntityListLoader;
import app.interactor.MrRequester;
import app.interactor.DoctorSearchUseCase;
import app.interactor.TextSearchLoader;

public final class SearchMrPresenterInjector {
  public static void injectSearchHistoryUseCase(SearchMrPresenter instance,
      EntityListLoader searchHistoryUseCase) {
    instance.getSearchHistoryUseCase = searchHistoryUseCase;
  }

  public static void injectPinFlagUseCase(SearchMrPresenter instance,
      MrRequester pinFlagUseCase) {
    instance.pinFlagUseCase = pinFlagUseCase;
  }

  public static void injectSearchMrUseCase(SearchMrPresenter instance,
      DoctorSearchUseCase searchMrUseCase) {
    instance.searchMrUseCase = searchMrUseCase;
  }

  public static void injectSetSearchHistoryUseCase(SearchMrPresenter instance,
      TextSearchLoader setSearchHistoryUseCase) {
    instance.setSearchHistoryUseCase = setSearchHistoryUseCase;
  }
}
