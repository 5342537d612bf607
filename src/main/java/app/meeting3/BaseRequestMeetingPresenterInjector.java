/*
 * Sets the four use-case fields of a BaseRequestMeetingPresenter, one static method per field,
 * each storing the passed reference as is. Every method declares its own type variable bounded by
 * MeetingFrameView, so presenters built for different view types share these setters. The methods
 * are independent of one another and none reads a field or checks for null, so callers may run
 * them in any order.
 */
package app.meeting3;

import app.chat.attachment.MeetingProfileUseCase;

import app.interactor.MeetingIFrameService;

import app.usecase2.ChatRepository;
import app.usecase2.DrMrRequestUseCase;

import app.meeting.view.MeetingFrameView;

public final class BaseRequestMeetingPresenterInjector<T extends MeetingFrameView> {
  /**
   * Sets approveUseCase on any BaseRequestMeetingPresenter, whatever its view type.
   */
  public static <T extends MeetingFrameView> void injectApproveUseCase(
      BaseRequestMeetingPresenter<T> instance, ChatRepository approveUseCase) {
    instance.approveUseCase = approveUseCase;
  }

  public static <T extends MeetingFrameView> void injectDrProfileUseCase(
      BaseRequestMeetingPresenter<T> instance, MeetingProfileUseCase drProfileUseCase) {
    // Stores into getDrProfile, a field whose name differs from both the method and the parameter.
    instance.getDrProfile = drProfileUseCase;
  }

  public static <T extends MeetingFrameView> void injectMeetingScheduleUseCase(
      BaseRequestMeetingPresenter<T> instance, DrMrRequestUseCase meetingScheduleUseCase) {
    instance.getMeetingScheduleUseCase = meetingScheduleUseCase;
  }

  /**
   * meetingFrameUseCase is typed as MeetingIFrameService, the same type used by
   * RequestMeetingFramePresenter.
   */
  public static <T extends MeetingFrameView> void injectMeetingFrameUseCase(
      BaseRequestMeetingPresenter<T> instance, MeetingIFrameService meetingFrameUseCase) {
    // The target field is spelled meetingFrameUserCase, so a search for meetingFrameUseCase will
    // not find where it is set.
    instance.meetingFrameUserCase = meetingFrameUseCase;
  }
}
