/*
 * Stores a ChatRepository in the approveUseCase field of a MedicalStaffUsersPresenter, unchecked,
 * as ApprovePresenterBinder does.
 */
package app.approve;

import app.usecase2.ChatRepository;

public final class MedicalStaffUsersPresenterBinder {

  public static void setChatRepository(MedicalStaffUsersPresenter instance, ChatRepository chatRepository) {
    instance.approveUseCase = chatRepository;
  }
}
