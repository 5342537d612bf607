package app.meeting3;

import app.interactor.DrugLoader;
import app.chat.attachment.MeetingUrlInteractor;

/**
 * Shares the DrugLoader and MeetingUrlInteractor field types with MeetingRequestPresenter5.
 */
public final class MeetingRequestPresenter4Injector {
  public static void injectListDrugUseCase(MeetingRequestPresenter4 instance,
      DrugLoader listDrugUseCase) {
    instance.getListDrugUseCase = listDrugUseCase;
  }

  public static void injectMeetingUrlUseCase(MeetingRequestPresenter4 instance,
      MeetingUrlInteractor meetingUrlUseCase) {
    instance.meetingUrlUseCase = meetingUrlUseCase;
  }
}
