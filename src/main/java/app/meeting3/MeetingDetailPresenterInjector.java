/*
 * Sets five collaborators on a MeetingDetailPresenter, one static setter apiece, each a plain
 * assignment of the passed reference with no checks. The setters share no state and do not depend
 * on one another, so their order does not matter; a setter left uncalled leaves its field
 * unchanged.
 */
package app.meeting3;

import app.chat.ChatMessageRepository;

import app.chat.attachment.MrOfficeInteractor;

import app.group.GroupUserRepository;

import app.interactor.MeetingService;

import app.usecase2.UserInfoUseCase;

public final class MeetingDetailPresenterInjector {
  public static void injectChatMessageUseCase(MeetingDetailPresenter instance,
      ChatMessageRepository chatMessageUseCase) {
    instance.chatMessageUseCase = chatMessageUseCase;
  }

  public static void injectFinishedMeetingDetailUseCase(MeetingDetailPresenter instance,
      MeetingService finishedMeetingDetailUseCase) {
    // Writes getFinishedMeetingDetailUC, a field not named after this method or its parameter.
    instance.getFinishedMeetingDetailUC = finishedMeetingDetailUseCase;
  }

  /**
   * firUserInfoUseCase is typed as GroupUserRepository, and zalleNoUseCase as
   * MrOfficeInteractor.
   */
  public static void injectFirUserInfoUseCase(MeetingDetailPresenter instance,
      GroupUserRepository firUserInfoUseCase) {
    instance.getFirUserInfoUC = firUserInfoUseCase;
  }

  public static void injectZalleNoUseCase(MeetingDetailPresenter instance,
      MrOfficeInteractor zalleNoUseCase) {
    // The MrOfficeInteractor is kept under the field name getZalleNo.
    instance.getZalleNo = zalleNoUseCase;
  }

  public static void injectSessionUseCase(MeetingDetailPresenter instance,
      UserInfoUseCase sessionUseCase) {
    // The UserInfoUseCase is stored in getSessionUC, the same field name and type
    // MeetingRequestFromMrPresenterInjector.injectGetSessionUC writes.
    instance.getSessionUC = sessionUseCase;
  }
}
