package app.approve;

import app.usecase2.ChatRepository;

public final class ApprovePresenter2Binder {

  /**
   * Replaces any repository already set on this instance.
   */
  public static void setChatRepository(ApprovePresenter2 instance, ChatRepository chatRepository) {
    instance.approveUseCase = chatRepository;
  }
}
