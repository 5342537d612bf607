package app.approve;

import e9.a_2;

public final class SearchGroupResultPresenterFactory implements a_2 {
  /**
   * Returns a bare presenter; SearchGroupResultPresenterBinder sets its search service afterwards.
   */
  public static SearchGroupResultPresenter newInstance() {
    return new SearchGroupResultPresenter();
  }
}
