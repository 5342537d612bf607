package app.approve;

import app.group.UserSearchService;

public final class GroupSearchPresenter2Binder {

  /**
   * Replaces any search service already set on this instance.
   */
  public static void setUserSearchService(GroupSearchPresenter2 instance, UserSearchService userSearchService) {
    instance.groupSearchUseCase = userSearchService;
  }
}
