/*
 * Sets an UnseenMeetingPresenter's listenUnseenMeetingUseCase to the given OfficeMeetingService,
 * storing the reference unchanged.
 */
package app.meeting3;

import app.interactor.OfficeMeetingService;

public final class UnseenMeetingPresenterInjector {
  public static void injectListenUnseenMeetingUseCase(UnseenMeetingPresenter instance,
      OfficeMeetingService listenUnseenMeetingUseCase) {
    instance.listenUnseenMeetingUseCase = listenUnseenMeetingUseCase;
  }
}
