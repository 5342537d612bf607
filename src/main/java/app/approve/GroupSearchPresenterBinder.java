/*
 * Puts a UserSearchService into the groupSearchUseCase field of a GroupSearchPresenter. A null is
 * stored unchanged, and a repeated call overwrites the earlier value.
 */
package app.approve;

import app.group.UserSearchService;

public final class GroupSearchPresenterBinder {

  public static void setUserSearchService(GroupSearchPresenter instance, UserSearchService userSearchService) {
    instance.groupSearchUseCase = userSearchService;
  }
}
