/*
 * Sets the groupSearchUseCase field of a SearchGroupResultPresenter to a UserSearchService, as
 * GroupSearchPresenterBinder does, unchecked.
 */
package app.approve;

import app.group.UserSearchService;

public final class SearchGroupResultPresenterBinder {

  public static void setUserSearchService(SearchGroupResultPresenter instance, UserSearchService userSearchService) {
    instance.groupSearchUseCase = userSearchService;
  }
}
