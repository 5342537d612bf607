/*
 * Sets the listenGroupUseCase field of a GroupListenPresenter to the given GroupDetailUseCase2,
 * unchecked. A later call replaces it.
 */
package app.approve;

import app.group.GroupDetailUseCase2;

public final class GroupListenPresenterBinder {

  public static void setGroupDetailUseCase(GroupListenPresenter instance, GroupDetailUseCase2 groupDetailUseCase) {
    instance.listenGroupUseCase = groupDetailUseCase;
  }
}
