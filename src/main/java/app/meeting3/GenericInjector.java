package app.meeting3;

import app.chat.attachment.MeetingProfileUseCase;

import app.interactor.MeetingIFrameService;

import app.usecase2.ChatRepository;
import app.usecase2.DrMrRequestUseCase;

import app.meeting.view.MeetingFrameView;

/**
 * The class-level type parameter is unused; each static method declares its own T. That T must
 * match the presenter's view type.
 */
public final class GenericInjector<T extends MeetingFrameView> {
  /**
   * Sets approveUseCase on any MeetingRequestPresenter2, whatever its view type.
   */
  public static <T extends MeetingFrameView> void injectApproveUseCase(
      MeetingRequestPresenter2<T> instance, ChatRepository approveUseCase) {
    instance.approveUseCase = approveUseCase;
  }

  public static <T extends MeetingFrameView> void injectDrProfileUseCase(
      MeetingRequestPresenter2<T> instance, MeetingProfileUseCase drProfileUseCase) {
    instance.getDrProfile = drProfileUseCase;
  }

  public static <T extends MeetingFrameView> void injectMeetingScheduleUseCase(
      MeetingRequestPresenter2<T> instance, DrMrRequestUseCase meetingScheduleUseCase) {
    instance.getMeetingScheduleUseCase = meetingScheduleUseCase;
  }

  /**
   * meetingFrameUseCase is typed as MeetingIFrameService, the same type used by
   * MeetingRequestPresenter5.
   */
  public static <T extends MeetingFrameView> void injectMeetingFrameUseCase(
      MeetingRequestPresenter2<T> instance, MeetingIFrameService meetingFrameUseCase) {
    instance.meetingFrameUserCase = meetingFrameUseCase;
  }
}
