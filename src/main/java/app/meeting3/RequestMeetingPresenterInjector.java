/*
 * Writes the two use-case fields of a RequestMeetingPresenter straight into the given instance,
 * one static method per field, without checking for null or for a value already set.
 */
package app.meeting3;

import app.interactor.DrugLoader;
import app.chat.attachment.MeetingUrlInteractor;

/**
 * Shares the DrugLoader and MeetingUrlInteractor field types with RequestMeetingFramePresenter.
 */
public final class RequestMeetingPresenterInjector {
  public static void injectListDrugUseCase(RequestMeetingPresenter instance,
      DrugLoader listDrugUseCase) {
    instance.getListDrugUseCase = listDrugUseCase;
  }

  public static void injectMeetingUrlUseCase(RequestMeetingPresenter instance,
      MeetingUrlInteractor meetingUrlUseCase) {
    instance.meetingUrlUseCase = meetingUrlUseCase;
  }
}
