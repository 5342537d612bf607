/*
 * Gives a SearchHistoryPresenter an EntityListLoader in searchHistoryUseCase and a
 * TextSearchLoader in setSearchHistoryUseCase by plain assignment, the same pair of types
 * SearchMrPresenterInjector assigns.
 */
package app.meeting3;

import app.interactor.EntityListLoader;
import app.interactor.TextSearchLoader;

public final class SearchHistoryPresenterInjector {
  public static void injectSearchHistoryUseCase(SearchHistoryPresenter instance,
      EntityListLoader searchHistoryUseCase) {
    instance.searchHistoryUseCase = searchHistoryUseCase;
  }

  public static void injectSetSearchHistoryUseCase(SearchHistoryPresenter instance,
      TextSearchLoader setSearchHistoryUseCase) {
    instance.setSearchHistoryUseCase = setSearchHistoryUseCase;
  }
}
