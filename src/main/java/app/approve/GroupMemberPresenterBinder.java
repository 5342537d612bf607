/*
 * Stores a SavedItemInteractor in the useCase field of a GroupMemberPresenter, accepting null and
 * overwriting any earlier value.
 */
package app.approve;

import app.group.SavedItemInteractor;

public final class GroupMemberPresenterBinder {

  public static void setSavedItemInteractor(GroupMemberPresenter instance, SavedItemInteractor savedItemInteractor) {
    instance.useCase = savedItemInteractor;
  }
}
