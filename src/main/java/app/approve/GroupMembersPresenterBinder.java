/*
 * Sets three fields of a GroupMembersPresenter from a GroupMemberIdsUseCase, a GroupUserRepository
 * and a SavedItemInteractor. The assignments are direct, take null as is, and can run in any
 * order.
 */
package app.approve;

import app.group.GroupMemberIdsUseCase;
import app.group.GroupUserRepository;
import app.group.SavedItemInteractor;

public final class GroupMembersPresenterBinder {

  public static void setGroupMemberIdsUseCase(GroupMembersPresenter instance,
      GroupMemberIdsUseCase groupMemberIdsUseCase) {
    instance.getGroupMembersUseCase = groupMemberIdsUseCase;
  }

  public static void setGroupUserRepository(GroupMembersPresenter instance,
      GroupUserRepository groupUserRepository) {
    instance.getUsersInfoUseCase = groupUserRepository;
  }

  /**
   * GroupMemberPresenterBinder injects this same SavedItemInteractor type, into a field named
   * useCase.
   */
  public static void setSavedItemInteractor(GroupMembersPresenter instance,
      SavedItemInteractor savedItemInteractor) {
    instance.savedListTOUseCase = savedItemInteractor;
  }
}
