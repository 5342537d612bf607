package app.meeting3;

import app.interactor.DrugLoader;
import app.interactor.MeetingIFrameService;
import app.chat.attachment.MeetingUrlInteractor;

/**
 * Like MeetingRequestPresenter4, but this one adds a frame use case typed as MeetingIFrameService.
 */
public final class MeetingRequestPresenter5Injector {
  public static void injectListDrugUseCase(MeetingRequestPresenter5 instance,
      DrugLoader listDrugUseCase) {
    instance.listDrugUseCase = listDrugUseCase;
  }

  public static void injectMeetingFrameUseCase(MeetingRequestPresenter5 instance,
      MeetingIFrameService meetingFrameUseCase) {
    instance.meetingFrameUserCase = meetingFrameUseCase;
  }

  public static void injectMeetingUrlUseCase(MeetingRequestPresenter5 instance,
      MeetingUrlInteractor meetingUrlUseCase) {
    instance.meetingUrlUseCase = meetingUrlUseCase;
  }
}
