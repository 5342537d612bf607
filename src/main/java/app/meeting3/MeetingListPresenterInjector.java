/*
 * Gives a MeetingListPresenter three use cases through separate setters: a ChatMessageRepository
 * in chatMessageUseCase, a MeetingListLoader in getMeetingListUC and an OfficeUserUseCase in
 * listenerUserInfoUC. Each stores the passed reference as is and can run in any order.
 */
package app.meeting3;

import app.chat.ChatMessageRepository;

import app.interactor.MeetingListLoader;

import app.usecase2.OfficeUserUseCase;

public final class MeetingListPresenterInjector {
  public static void injectChatMessageUseCase(MeetingListPresenter instance,
      ChatMessageRepository chatMessageUseCase) {
    instance.chatMessageUseCase = chatMessageUseCase;
  }

  public static void injectMeetingListUseCase(MeetingListPresenter instance,
      MeetingListLoader meetingListUseCase) {
    instance.getMeetingListUC = meetingListUseCase;
  }

  public static void injectListenerUserInfoUseCase(MeetingListPresenter instance,
      OfficeUserUseCase listenerUserInfoUseCase) {
    instance.listenerUserInfoUC = listenerUserInfoUseCase;
  }
}
