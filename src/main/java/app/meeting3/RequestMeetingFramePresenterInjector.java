/*
 * Each static method sets one of the presenter's three lateinit use-case fields and can be called
 * alone; a field never set throws when the presenter first reads it.
 */
package app.meeting3;

import app.interactor.DrugLoader;
import app.interactor.MeetingIFrameService;
import app.chat.attachment.MeetingUrlInteractor;

/**
 * Like RequestMeetingPresenter, but this one adds a frame use case typed as MeetingIFrameService.
 */
public final class RequestMeetingFramePresenterInjector {
  public static void injectListDrugUseCase(RequestMeetingFramePresenter instance,
      DrugLoader listDrugUseCase) {
    instance.listDrugUseCase = listDrugUseCase;
  }

  public static void injectMeetingFrameUseCase(RequestMeetingFramePresenter instance,
      MeetingIFrameService meetingFrameUseCase) {
    // The target field is spelled meetingFrameUserCase; loadMeetingFrame calls fetchIFrame on it.
    instance.meetingFrameUserCase = meetingFrameUseCase;
  }

  public static void injectMeetingUrlUseCase(RequestMeetingFramePresenter instance,
      MeetingUrlInteractor meetingUrlUseCase) {
    instance.meetingUrlUseCase = meetingUrlUseCase;
  }
}
