/*
 * Injects nine collaborators into a MeetingRequestFromMrPresenter, each through its own static
 * setter that assigns the passed reference with no check. The setters share no state and do not
 * depend on one another, so they can run in any order; a setter left uncalled leaves its field
 * unchanged. Several field names differ from the method names, so trace usage by field name.
 */
package app.meeting3;

import app.chat.ChatMessageRepository;

import app.calendar3.CalendarEventLoader;

import app.interactor.MeetingByCodeUseCase;
import app.interactor.WorkingHoursUseCase;
import app.interactor.ModelEntitySaver;
import app.interactor.TextUpdateRequester;
import app.interactor.ReportSearchService;

import app.usecase2.OpeningPageUseCase;
import app.usecase2.UserInfoUseCase;

public final class MeetingRequestFromMrPresenterInjector {
  public static void injectChatMessageUseCase(MeetingRequestFromMrPresenter instance,
      ChatMessageRepository chatMessageUseCase) {
    instance.chatMessageUseCase = chatMessageUseCase;
  }

  public static void injectEventDetailUC(MeetingRequestFromMrPresenter instance,
      CalendarEventLoader eventDetailUC) {
    instance.eventDetailUC = eventDetailUC;
  }

  public static void injectInRequestMeetingFromMrUseCase(MeetingRequestFromMrPresenter instance,
      MeetingByCodeUseCase inRequestMeetingFromMrUseCase) {
    // The field is getInRequestMeetingFromMrUseCase, with a get prefix the method name lacks.
    instance.getInRequestMeetingFromMrUseCase = inRequestMeetingFromMrUseCase;
  }

  public static void injectGetSessionUC(MeetingRequestFromMrPresenter instance,
      UserInfoUseCase getSessionUC) {
    instance.getSessionUC = getSessionUC;
  }

  public static void injectOpeningPageUC(MeetingRequestFromMrPresenter instance,
      OpeningPageUseCase openingPageUC) {
    // openingPageUC is also the field MeetingActionPresenterInjector writes, there too with an
    // OpeningPageUseCase.
    instance.openingPageUC = openingPageUC;
  }

  public static void injectPostCheckMeetingTimeUseCase(MeetingRequestFromMrPresenter instance,
      WorkingHoursUseCase postCheckMeetingTimeUseCase) {
    instance.postCheckMeetingTimeUseCase = postCheckMeetingTimeUseCase;
  }

  public static void injectPostMeetingApprovalUseCase(MeetingRequestFromMrPresenter instance,
      ModelEntitySaver postMeetingApprovalUseCase) {
    instance.postMeetingApprovalUseCase = postMeetingApprovalUseCase;
  }

  public static void injectStopOtherRequestUseCase(MeetingRequestFromMrPresenter instance,
      TextUpdateRequester stopOtherRequestUseCase) {
    // Same long field name and TextUpdateRequester type as
    // MeetingActionPresenterInjector.injectStopOtherRequestUseCase uses.
    instance.stopOtherRequestWhenAcceptRequestSpecifiedUseCase = stopOtherRequestUseCase;
  }

  public static void injectMeetingUseCase(MeetingRequestFromMrPresenter instance,
      ReportSearchService meetingUseCase) {
    // A ReportSearchService here goes into meetingUseCase, whereas MeetingRequestPresenter and
    // MeetingActionPresenter keep theirs in stopRequestSpecifiedUseCase.
    instance.meetingUseCase = meetingUseCase;
  }
}
